/*
 * Declares a native, suspending transaction start that takes a TransactionRequest and a
 * MirivoCardReader and returns a TransactionResult. The constructor only stores the
 * DisgracePeriodUseCase, TransactionStartUseCase, TxDSLMapper, logger and DockConnectionManager.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.payment.data.mapping.TxDSLMapper
import com.adyen.ipp.api.internal.payment.usecase.DisgracePeriodUseCase
import com.adyen.ipp.api.internal.payment.usecase.TransactionStartUseCase
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.dock.DockConnectionManager
import com.adyen.ipp.core.logging.api.Logger

import valneren.Loader

internal class CardReaderStartTransactionUseCaseImpl(
    private val disgracePeriodUseCase: DisgracePeriodUseCase,
    private val transactionStartUseCase: TransactionStartUseCase,
    private val txDSLMapper: TxDSLMapper,
    private val logger: Logger,
    private val dockConnectionManager: DockConnectionManager
) : CardReaderStartTransactionUseCase {
    /**
     * Being suspend, it can only be called from a coroutine; being external, its body is supplied
     * by native code bound to this class.
     */
    external override suspend fun startTransaction(
        transactionRequest: TransactionRequest,
        cardReader: MirivoCardReader,
    ): TransactionResult

    /**
     * A companion init block runs in the outer class's static initializer, so it runs before the
     * first instance is built or any call is made.
     */
    companion object {
        // Loads the native implementations of the external members.
        init {
            Loader.l(464053801)
        }
    }
}
