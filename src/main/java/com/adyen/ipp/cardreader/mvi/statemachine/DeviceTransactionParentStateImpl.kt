/*
 * Parent state of a device transaction that stores the latest transaction DSL result and exposes
 * its amount and transaction type to callers.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.api.internal.payment.model.TransactionType
import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.core.machine.DefaultAdyenState

internal class DeviceTransactionParentStateImpl :
    DefaultAdyenState<CardReaderEvent.InternalEvent.DeviceTransactionTxDslResultEvent>("Device.Parent.Transaction"),
    CardReaderState.InternalState.DeviceTransactionParentState {

    /**
     * Approval flag of the latest result; false until handleTxDslResult runs.
     */
    private var approved: Boolean = false
    /**
     * Reading transactionType or amount before handleTxDslResult throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionType: TransactionType
    /**
     * Returns the type from the most recent result.
     */
    override fun getTransactionType(): TransactionType = transactionType

    /**
     * Only this class can assign it, so handleTxDslResult is the only place it changes.
     */
    override lateinit var amount: AdyenAmount
        private set

    // Keeps the outcome reported by the child states of this transaction.
    override fun handleTxDslResult(result: TxDSLResult) {
        // Every call overwrites all three fields, so after two results only the second one's
        // values remain.
        approved = result.isApproved
        this.amount = result.amount
        transactionType = result.transactionType
    }

    /**
     * Fixed to true regardless of any stored result.
     */
    override val isCancellable: Boolean
        get() = true
}
