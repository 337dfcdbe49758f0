/*
 * Defines the single see-phone state of a device transaction, typed to see-phone events and named
 * like its place in the state tree.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.core.machine.DefaultAdyenState

internal object DeviceSeePhoneStateImpl :
    DefaultAdyenState<CardReaderEvent.InternalEvent.DeviceSeePhoneEvent>("Device.Parent.Transaction.SeePhone"),
    CardReaderState.DeviceSeePhoneState {

    override fun toString(): String = "Device.Parent.Transaction.SeePhone"

    /**
     * Equality is by type, and hashCode returns a fixed constant that agrees with it.
     */
    override fun equals(other: Any?): Boolean = other is DeviceSeePhoneStateImpl

    override fun hashCode(): Int = 0x5232039
}
