package com.adyen.ipp.cardreader.api.device.dock

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The id of the pin pad seated in a dock.
 */
@Parcelize
public data class DockPinPadId(public val id: String) : Parcelable
