/*
 * Keeps the payment activity registered for NFC foreground dispatch only while it is resumed, as a
 * lifecycle observer. Each discovered tag is sent as a broadcast to NfcTagReceiver through one
 * mutable PendingIntent built at construction. The tech filter is the top-level techLists, which
 * must be assigned before onResume runs, or lateinit throws.
 */
package com.adyen.ipp.ui.nfc

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.pos.NfcTagReceiver
import com.adyen.ipp.ui.PaymentActivity
import com.adyen.ipp.core.android.SystemTime
import valneren.Loader

// Tech lists for foreground dispatch; assigned by the native class initializer.
lateinit var techLists: Array<Array<String>>

/**
 * Reading techLists goes through this file's top-level properties, so this block runs before
 * techLists is first read.
 */
private val nativeInit = run {
    Loader.l(746802396)
    `$ipp_pm$COI`()
}

private external fun `$ipp_pm$COI`()

class NFCDetectionHandler(
    private val activity: PaymentActivity,
    private val systemTime: SystemTime,
    private val logger: Logger,
) : DefaultLifecycleObserver {
    private var nfcAdapter: NfcAdapter? = null
    // FLAG_MUTABLE lets the system add the discovered tag's extras to the broadcast intent.
    private val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
        activity,
        0,
        Intent(activity, NfcTagReceiver::class.java),
        PendingIntent.FLAG_MUTABLE
    )

    init {
        if (nfcAdapter == null) {
            try {
                // On devices without NFC this returns null, and both lifecycle callbacks then do
                // nothing.
                nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
            } catch (exception: Exception) {
                // The adapter stays unset when it cannot be obtained.
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        nfcAdapter?.enableForegroundDispatch(
            activity,
            pendingIntent,
            arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)),
            techLists
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        // The injected clock times the disable call only for the log line below.
        val start = systemTime.currentTimeMillis()
        nfcAdapter?.disableForegroundDispatch(activity)
        val duration = systemTime.currentTimeMillis() - start
        logger.i("NFCDetectionHandler", "disableForegroundDispatch complete in $duration ms")
    }
}
