/*
 * Models the card reader callback messages as one sealed JSON type: each subclass is written with
 * its SerialName in a "name" field, and decoding reads that field to pick the subclass, whose own
 * fields hold the payload.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.accounttype.AccountTypeApiModel
import com.adyen.ipp.core.json.ByteArrayToBase64StringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("name")
internal sealed class CardReaderTransactionCallbackDto : TransactionCallbackDto {

    @Serializable
    @SerialName("emv2OnApplicationSelection")
    data class Emv2OnApplicationSelection(val applicationTags: String) : CardReaderTransactionCallbackDto()

    @Serializable
    @SerialName("emv2OnReadRecordDecision")
    class Emv2OnReadRecordDecision(val data: String) : CardReaderTransactionCallbackDto()

    @Serializable
    @SerialName("emv2OnGpoDecision")
    class Emv2OnGpoDecision(val data: String) : CardReaderTransactionCallbackDto()

    @Serializable
    @SerialName("emv2OnOnlineProcessing")
    data class Emv2OnOnlineProcessing(val data: String) : CardReaderTransactionCallbackDto()

    @Serializable
    @SerialName("emv2OnTransactionFinished")
    data class Emv2OnTransactionFinished(val data: String) : CardReaderTransactionCallbackDto()

    /**
     * The wire name here differs from the class name, so the JSON must say "mirivoOnPINCaptured".
     */
    @Serializable
    @SerialName("mirivoOnPINCaptured")
    class CardReaderOnPinCaptured(
        @Serializable(with = ByteArrayToBase64StringSerializer::class) val pinData: ByteArray
    ): CardReaderTransactionCallbackDto()

    @Serializable
    @SerialName("onAccountTypeSelected")
    data class OnAccountTypeSelected(val accountType: AccountTypeApiModel) : CardReaderTransactionCallbackDto()

    @Serializable
    @SerialName("onDeviceDisconnected")
    data class OnDeviceDisconnected(val reason: OnDeviceDisconnectedReason) : CardReaderTransactionCallbackDto()

}
