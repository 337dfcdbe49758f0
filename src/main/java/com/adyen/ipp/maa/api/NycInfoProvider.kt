package com.adyen.ipp.maa.api

/**
 * What device monitoring reads of the connected NYC1 reader; null while none is connected.
 */
interface NycInfoProvider {
    fun getFirmwareVersion(): String?

    fun getSerialNumber(): String?
}
