package com.adyen.ipp.cardreader.api.prepare

/**
 * Exception indicating problems with device while preparing before payment
 */
sealed class DevicePrepareException(msg: String) : Exception(msg) {

    /**
     * Exception indicating that a device was not connected while calling prepare
     */
    class NotConnectedException internal constructor() : DevicePrepareException("Device is not connected")

    /**
     * Exception indicating that there was an error while preparing a device for payment.
     */
    class PreparationFailedException internal constructor() :
        DevicePrepareException("There was an error preparing the device")
}
