/*
 * Defines the single transaction-started state, built on the transaction DSL result delegate base
 * with its own state name.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

internal object DeviceTransactionStartedStateImpl :
    CardReaderState.InternalState.DeviceTxDslResultToParentDelegateState<CardReaderEvent.InternalEvent.DeviceTransactionStartedEvent>(
        "Device.Parent.Transaction.Started"
    ),
    CardReaderState.DeviceTransactionStartedState {

    /**
     * Both supertypes supply isCancellable, so the override picks the
     * DeviceTransactionStartedState interface's value.
     */
    override val isCancellable: Boolean
        get() = super<CardReaderState.DeviceTransactionStartedState>.isCancellable

    /**
     * Equality is by type, and hashCode returns a fixed constant that agrees with it.
     */
    override fun equals(other: Any?): Boolean = other is DeviceTransactionStartedStateImpl

    override fun hashCode(): Int = 0x7D1EB81

    override fun toString(): String = "Device.Parent.Transaction.Started"
}
