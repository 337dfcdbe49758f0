/*
 * Dependency container built like AutomatedContainer: native code supplies the constructor array,
 * with slot 2 as the set and slots 0 and 1 wrapped in Value, and native code finishes the setup
 * when init passes this and the array back.
 */
package com.adyen.ipp.cardreader.di

import com.adyen.ipp.core.di.Container
import valneren.Loader
import valneren.Value

// Constructor arguments come from native code, which also completes the construction.
@Suppress("UNCHECKED_CAST")
class OfflineFirmwareContainer private constructor(os: Array<Any?>) :
    Container(
        os[2] as Set<Nothing>,
        (os[0] as Value).i,
        (os[1] as Value).i,
    ) {

    private constructor() : this(`$ipp_pcr$B12114b43`())

    init {
        `$ipp_pcr$E12114b43`(this, os)
    }

    companion object {
        @JvmField
        var instance: OfflineFirmwareContainer? = null

        init {
            Loader.l(-662695376)
            `$ipp_pcr$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pcr$B12114b43`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$COI`()

        @JvmStatic
        private external fun `$ipp_pcr$E12114b43`(p0: Any?, p1: Any?)
    }
}
