package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.OnDeviceDisconnectedReason
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto

/**
 * What a transaction event gives the API: the callback to send, none when the event is not one
 * for the API.
 */
internal data class TxDSL(val conditions: TransactionCallbackDto?)

/** The conditions of the reader's transaction that the API is told of. */
internal sealed class TransactionCallbackCondition {
    /** The transaction is cancelled; cancelMode is the cancellation mode's value. */
    data class CancelTransaction(val cancelMode: Int) : TransactionCallbackCondition()

    /** The reader went away during the transaction. */
    data class OnDeviceDisconnected(val reason: OnDeviceDisconnectedReason) : TransactionCallbackCondition()
}
