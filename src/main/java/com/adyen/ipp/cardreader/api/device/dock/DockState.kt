package com.adyen.ipp.cardreader.api.device.dock

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The state of the dock link.
 */
public sealed class DockState : Parcelable {
    @Parcelize
    public data object Disconnected : DockState()
}
