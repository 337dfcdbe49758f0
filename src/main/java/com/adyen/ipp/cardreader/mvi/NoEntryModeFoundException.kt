package com.adyen.ipp.cardreader.mvi

import valneren.Loader

// The message and the final field values are supplied by the native loader.
class NoEntryModeFoundException private constructor(
    nativeData: Array<Any?>,
) : Exception(nativeData[0] as String) {
    /**
     * This is the only public constructor. The exception message is element 0 of the array the
     * native side returns.
     */
    constructor() : this(`$ipp_pcr$B5ed0d6e8`())

    init {
        `$ipp_pcr$E5ed0d6e8`(this, nativeData)
    }

    companion object {
        init {
            Loader.l(-1272928313)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B5ed0d6e8`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E5ed0d6e8`(target: Any?, data: Any?)
    }
}
