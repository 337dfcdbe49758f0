/*
 * Reports a card reader disconnection to the API by wrapping the reason in an OnDeviceDisconnected
 * condition, converting it with txDSLMapper and sending it through transactionCallbackUseCase.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.OnDeviceDisconnectedReason
import com.adyen.ipp.api.internal.payment.data.mapping.TxDSLMapper
import com.adyen.ipp.api.internal.payment.usecase.DeviceDisconnectUseCase
import com.adyen.ipp.api.internal.payment.usecase.TransactionCallbackUseCase
import com.adyen.ipp.core.logging.api.Logger
import com.github.michaelbull.result.onFailure

internal class CardReaderDisconnectUseCase(
    private val transactionCallbackUseCase: TransactionCallbackUseCase,
    private val txDSLMapper: TxDSLMapper,
    private val logger: Logger
) : DeviceDisconnectUseCase {

    /**
     * The callback's result is returned as it is, so a failed send is only logged under the name
     * onDeviceDisconnected and is neither thrown nor replaced.
     */
    override suspend operator fun invoke(reason: OnDeviceDisconnectedReason) =
        transactionCallbackUseCase(
            callback = txDSLMapper.convert(
                TransactionCallbackCondition.OnDeviceDisconnected(
                    reason = reason
                )
            )
        ).onFailure { error -> logger.methodError("onDeviceDisconnected", error.toString()) }
}
