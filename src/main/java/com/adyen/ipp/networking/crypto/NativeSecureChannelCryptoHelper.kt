package com.adyen.ipp.networking.crypto

import valneren.Loader

/**
 * This class is used to perform cryptographic operations using a native library.
 */
class NativeSecureChannelCryptoHelper {

    companion object {
        init {
            // The library must load before any external function here runs; if loading fails,
            // class initialization fails and the class stays unusable.
            System.loadLibrary("ipp_n") // loads library and invokes JNI_OnLoad
            Loader.l(-1337277367)
        }

        /**
         * Prepares the native state and returns the objects handed back in [attach][`$ipp_n$E761f9703`].
         */
        @JvmStatic
        private external fun `$ipp_n$B761f9703`(): Array<Any?>

        /**
         * Hands the new instance and the prepared objects to the native library.
         */
        @JvmStatic
        private external fun `$ipp_n$E761f9703`(target: Any?, os: Any?)
    }

    /**
     * Sends an instance of this class over to the native library.
     */
    init {
        // The array from the first native call must be passed unchanged to the second, so these
        // two calls must stay in this order.
        val os = `$ipp_n$B761f9703`()
        `$ipp_n$E761f9703`(this, os)
    }

    /**
     * Executes the method called with a given input.
     * @param input The input data for the method.
     * @return The output data from the method.
     */
    external fun execute(input: ByteArray): ByteArray
}
