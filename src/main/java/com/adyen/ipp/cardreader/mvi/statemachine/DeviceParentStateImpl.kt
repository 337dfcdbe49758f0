package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.api.internal.payment.TransactionStateHandler
import com.adyen.ipp.api.internal.payment.model.AccountType
import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.core.machine.DefaultAdyenState
import com.adyen.ipp.robots.EventProducer

/**
 * The device parent state: the connected reader that the transaction states under it send their
 * commands to. Its work is native, like its continuations, lambdas and collector in the cardreader
 * package (AccountTypePaymentFlow, StateMachineLambda, ...), so its members have no body here (no
 * file gives its Loader id).
 */
internal class DeviceParentStateImpl(
    private val deviceParentHandler: TransactionStateHandler,
    private val producer: EventProducer,
    private val deviceTxDslStateProvider: TransactionStateMachine,
) : DefaultAdyenState<CardReaderEvent.InternalEvent>("Device.Parent"), CardReaderState.InternalState.DeviceParentState {

    external override fun getCardReader(): MirivoCardReader

    external override suspend fun sendCommand(command: ByteArray, expectResponse: Boolean): Result<ByteArray?>

    external override fun isReady(): Boolean

    external override fun setRetryCount(retryCount: Int)

    external override fun selectAccountType(accountType: AccountType)

    external override fun release()

    external override fun handleTxDslResult(txDslResult: TxDSLResult)
}
