/*
 * Defines the closed set of steps a transaction can report while it is presented. Only
 * ConnectingToDevice and WaitForAppSelection carry data: a device type with an optional serial
 * number, and the card applications to choose from.
 */
package com.adyen.ipp.api.internal.robots

internal sealed class TransactionPresentationEvent {
    data class ConnectingToDevice(
        val deviceType: String,
        val serialNumber: String?,
    ) : TransactionPresentationEvent()

    data class WaitForAppSelection(
        val applications: List<CardApplication>,
    ) : TransactionPresentationEvent()

    /**
     * Cases with no payload are data objects, so each is a single instance with value-style equals
     * and a readable toString.
     */
    data object PinEntered : TransactionPresentationEvent()
    data object WaitingForPin : TransactionPresentationEvent()
    data object CardInserted : TransactionPresentationEvent()
    data object CardRemoved : TransactionPresentationEvent()
    data object CardPresented : TransactionPresentationEvent()
    data object CardDetected : TransactionPresentationEvent()
    data object TenderCreated : TransactionPresentationEvent()
    data object PrintReceipt : TransactionPresentationEvent()
}
