/*
 * Converts callbacks raised by the Mirivo card reader engine into the transaction callback DTOs
 * sent through the API layer. One when expression pairs each MirivoCallback subtype either with a
 * CardReaderTransactionCallbackDto built from its payload or with a thrown error. Because it has
 * no else, any new subtype must get a branch before the code compiles. The mapper holds no state.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.accounttype.toAccountTypeApiModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.CardReaderTransactionCallbackDto
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.OnDeviceDisconnectedReason
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto
import com.adyen.ipp.api.internal.payment.data.mapping.PaymentInterfaceCallbackMapper
import com.adyen.ipp.cardreader.engine.MirivoCallback
import com.adyen.ipp.core.engine.EngineCallback

/**
 * The type parameter fixes the input as EngineCallback, which is why map must cast down to
 * MirivoCallback.
 */
internal class MirivoPaymentInterfaceCallbackMapper : PaymentInterfaceCallbackMapper<EngineCallback> {
    /**
     * The cast throws ClassCastException for any callback that is not a MirivoCallback. Callbacks
     * marked "It's not an API one" throw NotImplementedError here, so callers must keep them from
     * reaching this mapper.
     */
    override fun map(engineCallback: EngineCallback): TransactionCallbackDto {
        // PIN data is rebuilt by converting each element of pins with toByte, giving a byte array
        // of the same length. Account types are converted with toAccountTypeApiModel.
        return when (val callback = engineCallback as MirivoCallback) {
            is MirivoCallback.Emv2OnOnlineProcessing -> CardReaderTransactionCallbackDto.Emv2OnOnlineProcessing(
                callback.processingData
            )

            is MirivoCallback.Emv2OnTransactionFinished -> CardReaderTransactionCallbackDto.Emv2OnTransactionFinished(
                callback.result
            )

            is MirivoCallback.Emv2OnUserInterfaceCode -> throw NotImplementedError("It's not an API one")
            is MirivoCallback.Emv2OnApplicationSelection -> CardReaderTransactionCallbackDto.Emv2OnApplicationSelection(
                callback.selection
            )

            is MirivoCallback.MirivoOnPinCapturedCallback -> CardReaderTransactionCallbackDto.CardReaderOnPinCaptured(
                pinData = callback.pins.map { it.toByte() }.toByteArray()
            )

            is MirivoCallback.Error -> throw NotImplementedError("It's not an API one")
            is MirivoCallback.CardLeftInsideError -> throw NotImplementedError("It's not an API one")
            // These two objects are matched by equality, not by type. A communication error is
            // reported as a disconnect with reason TIMEOUT.
            MirivoCallback.DeviceCommunicationError -> CardReaderTransactionCallbackDto.OnDeviceDisconnected(
                OnDeviceDisconnectedReason.TIMEOUT
            )
            // An actual disconnection is reported with reason ERROR rather than TIMEOUT.
            MirivoCallback.DeviceDisconnected -> CardReaderTransactionCallbackDto.OnDeviceDisconnected(
                OnDeviceDisconnectedReason.ERROR
            )
            is MirivoCallback.PayDisplayPin -> throw NotImplementedError("It's not an API one")
            is MirivoCallback.Emv2OnGpoDecision -> CardReaderTransactionCallbackDto.Emv2OnGpoDecision(
                callback.decision
            )
            is MirivoCallback.InternalCallback -> throw NotImplementedError("It's not an API one")
            is MirivoCallback.Emv2OnReadRecordDecision -> CardReaderTransactionCallbackDto.Emv2OnReadRecordDecision(
                callback.decision
            )
            is MirivoCallback.OnAccountTypeSelected -> CardReaderTransactionCallbackDto.OnAccountTypeSelected(
                callback.accountType.toAccountTypeApiModel()
            )
        }
    }
}
