package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

/**
 * The reader model a device list item stands for.
 */
internal enum class ReaderUiType {
    NYC1,
}
