/*
 * Defines the single read-record-decision state, built on the transaction DSL result delegate base
 * with its own state name.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

internal object DeviceReadRecordDecisionStateImpl :
    CardReaderState.InternalState.DeviceTxDslResultToParentDelegateState<CardReaderEvent.InternalEvent.DeviceReadRecordDecisionEvent>(
        "Device.Parent.Transaction.ReadRecordDecision"
    ),
    CardReaderState.DeviceReadRecordDecisionState {

    /**
     * Both supertypes supply isCancellable, so Kotlin needs an explicit choice; this takes the
     * DeviceReadRecordDecisionState interface's value.
     */
    override val isCancellable: Boolean
        get() = super<CardReaderState.DeviceReadRecordDecisionState>.isCancellable
}
