/*
 * Defines the single transaction-finished state, built on the transaction DSL result delegate base
 * with its own state name.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

internal object DeviceTransactionFinishedStateImpl :
    CardReaderState.InternalState.DeviceTxDslResultToParentDelegateState<CardReaderEvent.InternalEvent.DeviceTransactionFinishedEvent>(
        "Device.Parent.Transaction.Finished"
    ),
    CardReaderState.DeviceTransactionFinishedState {

    /**
     * Both supertypes supply isCancellable, so the override picks the
     * DeviceTransactionFinishedState interface's value.
     */
    override val isCancellable: Boolean
        get() = super<CardReaderState.DeviceTransactionFinishedState>.isCancellable

    /**
     * Equality is by type; the fixed hashCode keeps hash-based lookups consistent with it.
     */
    override fun equals(other: Any?): Boolean = other is DeviceTransactionFinishedStateImpl

    override fun hashCode(): Int = 0xA583C83

    override fun toString(): String = "Device.Parent.Transaction.Finished"
}
