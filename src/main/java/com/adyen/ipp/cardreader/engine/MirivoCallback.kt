/*
 * Defines the closed set of events a Mirivo card reader reports to the engine, each one an engine
 * callback. Card insertion and removal are grouped as internal callbacks. EMV events carry their
 * decision, data or result as strings. The other cases carry a UI code with message id and status,
 * an exception, a reader reference for PIN display, captured pins or a selected account type.
 */
package com.adyen.ipp.cardreader.engine

import com.adyen.ipp.api.internal.payment.model.AccountType
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.mirivo.MirivoReaderUICode
import com.adyen.ipp.core.engine.EngineCallback

internal sealed interface MirivoCallback : EngineCallback {

    sealed interface InternalCallback : MirivoCallback {

        data object CardInserted : InternalCallback

        data object CardRemoved : InternalCallback
    }

    data class Emv2OnGpoDecision(val decision: String) : MirivoCallback

    data class Emv2OnReadRecordDecision(val decision: String) : MirivoCallback

    data class Emv2OnOnlineProcessing(val processingData: String) : MirivoCallback

    data class Emv2OnTransactionFinished(val result: String) : MirivoCallback

    data class Emv2OnApplicationSelection(val selection: String) : MirivoCallback

    data object DeviceCommunicationError : MirivoCallback

    data class Emv2OnUserInterfaceCode(
        val uiCode: MirivoReaderUICode,
        val messageId: Int,
        val status: Int,
    ) : MirivoCallback

    /**
     * CardReaderEngine.handleException wraps every exception it receives in this case before
     * emitting it.
     */
    data class Error(val cause: Exception) : MirivoCallback

    data object DeviceDisconnected : MirivoCallback

    data object CardLeftInsideError : MirivoCallback

    /**
     * Holds the reader itself, so whoever handles this callback can act on that reader directly.
     */
    data class PayDisplayPin(
        val cardReader: MirivoCardReader,
        val showAmount: Boolean,
        val showPinPrompt: Boolean,
        val offline: Boolean,
    ) : MirivoCallback

    data class MirivoOnPinCapturedCallback(
        val pins: List<Int>,
    ) : MirivoCallback

    data class OnAccountTypeSelected(
        val accountType: AccountType,
    ) : MirivoCallback
}
