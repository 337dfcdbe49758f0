/*
 * Holds a device parent state and an account type for a payment step whose invokeSuspend logic is
 * supplied outside Kotlin through the external declaration.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.api.internal.payment.model.AccountType
import com.adyen.ipp.cardreader.mvi.statemachine.DeviceParentStateImpl
import valneren.Loader

internal class AccountTypePaymentFlow(
    private val owner: DeviceParentStateImpl,
    private val accountType: AccountType,
) {
    public companion object {
        init {
            Loader.l(30307510)
        }
    }

    // Implemented in native code.
    public external fun invokeSuspend(result: Any?): Any?
}
