/*
 * Serializable transaction model in which every field has a default, so a decoded payload can
 * leave any field out.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.response

import com.adyen.ipp.api.internal.payment.model.TransactionType
import kotlinx.serialization.Serializable

/**
 * The nullable fields decode to null when absent, while the two enum fields fall back to
 * UNSPECIFIED and NONE.
 */
@Serializable
internal data class TransactionModel(
    val amount: AmountModel? = null,
    val cancellable: Boolean? = null,
    val entryModes: List<EntryModeModel>? = null,
    val transactionType: TransactionType = TransactionType.UNSPECIFIED,
    val additionalInstruction: AdditionalInstructionApi = AdditionalInstructionApi.NONE
)
