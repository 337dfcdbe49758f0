/*
 * Holds the details shown for a reader in a list: type, icon resource, sort order and loading
 * flag.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

internal data class Device(
    val id: String,
    val displayName: String,
    val type: ReaderUiType,
    val icon: Int,
    val sortOrder: Int,
    val loading: Boolean
)
