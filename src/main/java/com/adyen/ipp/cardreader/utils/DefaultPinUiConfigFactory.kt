/*
 * Builds PIN UI configuration for PinUiConfigFactory through a native a method. That method takes
 * a ContinuationImpl and returns Any?, which is the continuation-passing shape of a suspend
 * function. Construction packs the resource manager and layout provider into a native state array,
 * and a second native call applies that array to this instance. The file-level suppressions let
 * the internal ContinuationImpl type appear in this signature.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader.utils

import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.api.internal.ui.pin.PinLayoutConfigProvider
import com.adyen.ipp.core.android.resource.ResourceManager
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DefaultPinUiConfigFactory(
    resourceManager: ResourceManager,
    layoutConfigProvider: PinLayoutConfigProvider
) : PinUiConfigFactory {

    lateinit var resourceManager: ResourceManager
    lateinit var layoutConfigProvider: PinLayoutConfigProvider

    init {
        val state = `$ipp_pcr$Bbca73d2c`(resourceManager, layoutConfigProvider)
        `$ipp_pcr$Ebca73d2c`(this, state)
    }

    override external fun a(
        showMpos: Boolean,
        enableDigitalCommerce: Boolean,
        payment: AdyenAmount?,
        attempt: Int,
        continuation: ContinuationImpl,
    ): Any?

    companion object {
        init {
            Loader.l(-831676495)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Bbca73d2c`(
            resourceManager: ResourceManager,
            layoutConfigProvider: PinLayoutConfigProvider,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Ebca73d2c`(target: Any?, state: Any?)
    }
}
