/*
 * Dependency container whose constructor inputs come from a native call: slot 2 becomes the set,
 * and slots 0 and 1 are unwrapped from Value for the base Container; init then hands this and the
 * array back to native code.
 */
package com.adyen.ipp.cardreader.di

import com.adyen.ipp.core.di.Container
import valneren.Loader
import valneren.Value

// Constructor arguments come from native code, which also completes the construction.
@Suppress("UNCHECKED_CAST")
class AutomatedContainer private constructor(os: Array<Any?>) :
    Container(
        os[2] as Set<Nothing>,
        (os[0] as Value).i,
        (os[1] as Value).i,
    ) {

    private constructor() : this(`$ipp_pcr$B51117a11`())

    init {
        `$ipp_pcr$E51117a11`(this, os)
    }

    companion object {
        init {
            // This runs once, at class initialization, so the native registration is done before
            // the first construction.
            Loader.l(-928732995)
            `$ipp_pcr$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pcr$B51117a11`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$COI`()

        @JvmStatic
        private external fun `$ipp_pcr$E51117a11`(p0: Any?, p1: Any?)
    }
}
