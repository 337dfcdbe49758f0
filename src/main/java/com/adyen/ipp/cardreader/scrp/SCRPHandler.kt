/*
 * Holds the pin pad contract and device ID for an internal SCRP handler whose work is done by
 * native functions. The constructor passes its arguments to a native factory, then passes the
 * result and this instance to a second native function. Every other method and the pinData getter
 * is external. The companion's init block calls Loader.l and then a native setup function before
 * any instance is built.
 */
package com.adyen.ipp.cardreader.scrp

import com.adyen.ipp.cardreader.device.mirivo.pinpad.PinPadContract
import com.adyen.ipp.cardreader.scrp.mutualauth.SignAPIStatus
import com.adyen.ipp.cardreader.scrp.mutualauth.SignStatus

import valneren.Loader

internal class SCRPHandler(pinPadContract: PinPadContract, deviceId: String) {

    /**
     * These fields start as null and sit above init, so their initializers run before the native
     * calls. Kotlin code never stores the constructor parameters in them.
     */
    @JvmField
    var pinPadContract: PinPadContract? = null

    @JvmField
    var deviceId: String? = null

    @JvmField
    var displayPinListener: DisplayPINListener? = null

    // Native code receives the constructor arguments and sets up this instance.
    init {
        val values = `$ipp_pcr$B3de18495`(pinPadContract, deviceId)
        `$ipp_pcr$E3de18495`(this, values)
    }


    external fun a(
        seedPublicKey: ByteArray,
        signature: ByteArray,
        nonce: ByteArray,
    ): SCRPAuthenticationKeysResponseImpl

    external fun a(signature: String)

    external fun a(keyType: Int, eKey: ByteArray, signature: ByteArray)

    external fun a(): ByteArray

    external fun b(): AttestationDataImpl?

    // The calls the reader driver makes over the secure channel; the native core does the work.
    external fun sendCommand(group: Int, code: Int, data: ByteArray?): ByteArray

    external fun readConfiguration(): Boolean?

    external fun setToken(token: String)

    val pinData: ByteArray?
        external get

    external fun loadConfiguration(slot: Int, data: ByteArray, signature: ByteArray)

    external fun emv2LoadContactCAPK(capk: ByteArray, signature: ByteArray)

    external fun emv2LoadContactlessCAPK(capk: ByteArray, signature: ByteArray)

    // The mutual authentication's calls to the reader's Sign API.
    external fun signAPIStatus(): SignAPIStatus

    external fun sign(deviceId: String): SignStatus


    companion object {
        @JvmStatic
        external fun a(handler: SCRPHandler, flow: Int, displayCommand: Int, thirdByte: ByteArray): Unit

        @JvmStatic
        external fun b(handler: SCRPHandler, flow: Int, step: Int, stepData: ByteArray): ByteArray

        init {
            Loader.l(1524870719)
            `$ipp_pcr$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pcr$COI`()

        @JvmStatic
        private external fun `$ipp_pcr$B3de18495`(p0: PinPadContract, p1: String): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E3de18495`(p0: Any?, p1: Any?)

        /**
         * Each call to the returned lambda forwards the captured handler and the lambda's three
         * arguments to the static native a.
         */
        @JvmStatic
        private fun createCallback(handler: SCRPHandler): (Int, Int, ByteArray) -> Unit = { flow, displayCommand, thirdByte ->
            a(handler, flow, displayCommand, thirdByte)
        }
    }
}
