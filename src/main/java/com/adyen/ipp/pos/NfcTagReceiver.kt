package com.adyen.ipp.pos

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the NFC tags that NFCDetectionHandler's foreground dispatch catches while a payment
 * screen is shown, so that no other app is started for them; the card itself is read by the Tap
 * to Pay kernel, so nothing is done with them here.
 */
class NfcTagReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}
