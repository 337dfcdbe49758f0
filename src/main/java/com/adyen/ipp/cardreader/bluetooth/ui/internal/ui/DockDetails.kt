/*
 * Holds a dock's display details, with the model name as a string resource id.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.annotation.StringRes

internal data class DockDetails(
    @StringRes val modelDisplayName: Int,
    val serialNumber: String,
    val firmwareVersion: String,
    val updatesAvailable: Boolean
)
