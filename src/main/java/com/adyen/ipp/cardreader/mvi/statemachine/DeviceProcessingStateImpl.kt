/*
 * Defines the single processing state of a device transaction, typed to device processing events
 * and also usable wherever a transaction-info state is expected.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.core.machine.DefaultAdyenState

internal object DeviceProcessingStateImpl :
    DefaultAdyenState<CardReaderEvent.InternalEvent.DeviceProcessingEvent>("Device.Parent.Transaction.Processing"),
    CardReaderState.DeviceProcessingState,
    CardReaderState.TransactionInfoState {

    /**
     * Equality is by type, and hashCode returns a fixed constant, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean = other is DeviceProcessingStateImpl

    override fun hashCode(): Int = 0xEDB33D

    /**
     * Matches the state name given to the base class.
     */
    override fun toString(): String = "Device.Parent.Transaction.Processing"
}
