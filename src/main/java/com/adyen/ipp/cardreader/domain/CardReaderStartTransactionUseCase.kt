package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader

/** Runs a transaction request on the reader (native). */
internal interface CardReaderStartTransactionUseCase {
    suspend fun startTransaction(transactionRequest: TransactionRequest, cardReader: MirivoCardReader): TransactionResult
}

/** How a transaction on the reader ended (built natively). */
internal class TransactionResult
