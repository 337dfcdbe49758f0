/*
 * Sealed set of device preparation steps: loading a configuration into a numbered slot, or loading
 * a contactless or a contact capk, each with an optional extra string.
 */
package com.adyen.ipp.cardreader.device.prepare

internal sealed interface ConfigurationUpdateStep {

    data class LoadConfigurationStep(
        val slot: Int,
        val configuration: String,
        val label: String?,
    ) : ConfigurationUpdateStep {
        /**
         * Returns only the step name, so the configuration text stays out of printed output; the
         * two capk steps do the same.
         */
        override fun toString() = "LoadConfigurationStep"
    }

    data class LoadContactlessCapkStep(
        val capk: String,
        val extra: String?
    ) : ConfigurationUpdateStep {
        override fun toString() = "LoadContactlessCapkStep"
    }

    data class LoadContactCapkStep(
        val capk: String,
        val extra: String?
    ) : ConfigurationUpdateStep {
        override fun toString() = "LoadContactCapkStep"
    }
}
