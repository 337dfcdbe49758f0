/*
 * Defines the contract for turning an engine callback of one EngineCallback subtype into the
 * TransactionCallbackDto that transactionCallback accepts.
 */
package com.adyen.ipp.api.internal.payment.data.mapping

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto
import com.adyen.ipp.core.engine.EngineCallback

internal interface PaymentInterfaceCallbackMapper <EngineCallbackT : EngineCallback> {
    fun map(engineCallback: EngineCallbackT): TransactionCallbackDto
}
