/*
 * Declares what one Mirivo reader connection offers: connecting, EMV2 transaction steps, loading
 * configuration, keys and CAPKs, firmware and DFU handling, status queries and result sounds.
 * Callers observe the reader through the state and callback flows, while commands are plain calls.
 * Many commands declare IOException, while reads such as battery, EMV2 info, SCRP availability,
 * status and configuration return a Result instead. The nested sealed state type is the connection
 * model used across the connector layer.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.api.internal.payment.ui.ResultSound
import com.adyen.ipp.cardreader.EngineCallbackReference
import com.adyen.ipp.cardreader.scrp.SCRPHandler
import java.io.IOException
import com.adyen.ipp.cardreader.device.CardReaderBatteryInfoData
import com.adyen.ipp.cardreader.engine.MirivoCallback
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * abstract interface to Mirivo card reader
 */
internal interface MirivoCardReader {
    /**
     * Its values are the MirivoCardReaderState type that MirivoStateCollector turns into connector
     * states.
     */
    val state: StateFlow<MirivoCardReaderState>

    /**
     * connect suspends and returns nothing, so the outcome of a connection is seen through state
     * or through a thrown IOException.
     */
    @Throws(IOException::class)
    suspend fun connect()

    @Throws(IOException::class)
    fun getScrpHandler(): SCRPHandler
    fun getCallbackFlow(): Flow<MirivoCallback>
    @Throws(IOException::class)
    fun emv2Initialize()
    fun reset()
    fun getConnectionState(): StateFlow<MirivoCardReaderState>
    /**
     * The return type is nullable, so callers must handle a reader that has no info.
     */
    fun getReaderInfo(): MirivoCardReaderInfo?
    @Throws(IOException::class)
    fun getSerialNumber(): String
    fun getConnectionInterface(): MirivoConnectionInterface
    fun setEnabled(enabled: Boolean)
    fun setEngineCallback(callback: EngineCallbackReference?)
    /**
     * Both the engine callback setter and the disconnect listener setter accept null.
     */
    fun setDisconnectListener(listener: (() -> Unit)?)

    /**
     * Read failures come back inside the Result instead of being thrown; requestStatus,
     * readConfiguration and getEMV2Info work the same way.
     */
    fun getCurrentBatteryInfo(): Result<CardReaderBatteryInfoData, Throwable>
    fun getEMV2Info(): Result<AdyenEMV2Info, Throwable>
    fun updateFirmware(firmware: ByteArray): Flow<Double>
    @Throws(IOException::class)
    fun emv2LoadConfigurationKey(data: ByteArray)
    /**
     * Like the reads named above, a failure comes back inside the Result rather than being thrown.
     */
    fun isScrpAvailable(): Result<Boolean, Throwable>
    fun requestStatus(isBluefinSDK: Boolean): Result<Boolean, Throwable>
    /**
     * Unlike requestStatus, a successful read may carry null, so callers must handle three
     * outcomes: true, false and null.
     */
    fun readConfiguration(): Result<Boolean?, Throwable>
    @Throws(IOException::class)
    fun setToken(token: String)
    @Throws(IOException::class)
    fun enterDfuMode()
    fun setDfuPassword()
    fun getDfuName(): String
    fun loadEmvConfiguration(slot: Int, configuration: String, signature: String?)
    @Throws(IOException::class)
    fun emv2StartTransaction(schemeIndex: Int, transactionType: Int, initData: String, timeoutSeconds: Int)
    fun emv2CancelTransaction()
    fun emv2Deinitialize()
    @Throws(IOException::class)
    fun emv2SelectApplication(data: Int)
    @Throws(IOException::class)
    fun emv2SetOnlineResult(result: String)
    @Throws(IOException::class)
    fun emv2SetGpoResult(result: String)
    @Throws(IOException::class)
    fun emv2ReadRecordComplete(result: String)
    fun emv2LoadContactCAPK(capk: String, signature: String?)
    fun emv2LoadContactlessCAPK(capk: String, signature: String?)
    fun playResultSound(resultSound: ResultSound)
    fun emv2SetTransactionType(transactionType: Int, amount: Int, currencyCode: Int)

    /**
     * Sealed with three states; only Connected carries data, namely the reader's
     * MirivoCardReaderInfo.
     */
    sealed interface MirivoCardReaderState {
        data object Disconnected : MirivoCardReaderState
        data object Connecting : MirivoCardReaderState
        data class Connected(val info: MirivoCardReaderInfo) : MirivoCardReaderState
    }

}
