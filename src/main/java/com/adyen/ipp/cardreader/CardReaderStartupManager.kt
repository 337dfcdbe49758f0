package com.adyen.ipp.cardreader

/**
 * Started and stopped with the SDK: sets up the card reader's reconnection and wired devices.
 */
interface CardReaderStartupManager {
    fun getName(): String

    fun onStart()

    fun onStop()
}
