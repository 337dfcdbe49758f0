package com.adyen.ipp.api.internal.payment.data.api.model.transaction.response

import kotlinx.serialization.Serializable

/** An entry mode the backend offers for the transaction ([TransactionModel.entryModes]). */
@Serializable
internal class EntryModeModel

/** The extra card-holder instruction the backend names; NONE when it names none. */
@Serializable
internal enum class AdditionalInstructionApi { NONE }
