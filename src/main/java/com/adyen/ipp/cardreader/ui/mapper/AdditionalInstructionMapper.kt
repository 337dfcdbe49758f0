/*
 * Holds an int switch table; the companion's static initializer loads a native library and then
 * calls its setup routine for this table.
 */
package com.adyen.ipp.cardreader.ui.mapper

import valneren.Loader

class AdditionalInstructionMapperKt {
    class WhenMappings {
        companion object {
            @JvmField
            var switchMapping: IntArray? = null

            init {
                Loader.l(508010329)
                `$ipp_pcr$COI`()
            }

            @JvmStatic
            private external fun `$ipp_pcr$COI`()
        }
    }
}
