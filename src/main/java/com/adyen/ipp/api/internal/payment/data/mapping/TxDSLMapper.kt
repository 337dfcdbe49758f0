package com.adyen.ipp.api.internal.payment.data.mapping

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto
import com.adyen.ipp.cardreader.domain.TransactionCallbackCondition

/**
 * Turns a condition of the reader's transaction into the callback that transactionCallback sends.
 */
internal interface TxDSLMapper {
    fun convert(condition: TransactionCallbackCondition): TransactionCallbackDto
}
