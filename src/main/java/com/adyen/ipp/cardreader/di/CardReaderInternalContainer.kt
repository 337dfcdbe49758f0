package com.adyen.ipp.cardreader.di

import com.adyen.ipp.core.di.Container
import valneren.Loader
import valneren.Value

/**
 * The state array is produced natively; it supplies the super constructor arguments
 * and is handed back to native code once the instance exists.
 */
@Suppress("UNCHECKED_CAST")
internal class CardReaderInternalContainer private constructor(state: Array<Any?>) :
    Container(
        state[0] as Set<Nothing>,
        (state[2] as Value).i,
        (state[3] as Value).i
    ) {

    private constructor() : this(`$ipp_pcr$B629af675`())

    companion object {
        @JvmField
        var instance: CardReaderInternalContainer? = null

        init {
            Loader.l(1709292769)
            `$ipp_pcr$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pcr$B629af675`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$COI`()

        @JvmStatic
        private external fun `$ipp_pcr$E629af675`(container: Any?, state: Any?)
    }

    init {
        `$ipp_pcr$E629af675`(this, state)
    }
}
