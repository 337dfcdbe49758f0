/*
 * A continuation frame for a suspending call on DefaultPinUiConfigFactory, whose resume logic is
 * an external native method. Besides label and savedValue, it holds slots for an AdyenAmount, a
 * PinUiConfig and an integer counter. These give that method room to keep values between
 * suspensions. The companion initializer calls Loader.l before the class is first used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.cardreader.crypto.PinUiConfig
import com.adyen.ipp.cardreader.utils.DefaultPinUiConfigFactory
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PinUiConfigContinuation(
    val factory: DefaultPinUiConfigFactory,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    var label = 0
    var savedValue: Any? = null
    var amount: AdyenAmount? = null
    var state: PinUiConfig? = null
    var retryCount = 0

    companion object {
        init {
            Loader.l(-1866379388)
        }
    }
}
