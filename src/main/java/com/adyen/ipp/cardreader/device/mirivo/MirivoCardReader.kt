package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.api.internal.payment.ui.ResultSound
import com.adyen.ipp.cardreader.EngineCallbackReference
import com.adyen.ipp.cardreader.scrp.SCRPHandler
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * abstract interface to Mirivo card reader
 */
internal interface MirivoCardReader {
    /**
     * A StateFlow always has a current value, and it skips emitting a state equal to the previous
     * one, so an unchanged Connected snapshot is not sent again.
     */
    val connectionState: StateFlow<MirivoCardReaderState>

    val events: Flow<MirivoEvent>
    val applicationVersion2: String
    /**
     * Read failures come back inside the Result instead of being thrown; requestStatus,
     * readConfiguration and readKeyInfo work the same way.
     */
    val batteryInfo: Result<MirivoBatteryInfo>
    @get:Throws(IOException::class)
    val serialNumber: String
    val connectionInterface: MirivoConnectionInterface
    @get:Throws(IOException::class)
    val scrpHandler: SCRPHandler
    val readerInfo: MirivoCardReaderInfo

    @Throws(IOException::class)
    suspend fun connect()
    fun shutdown()
    @Throws(IOException::class)
    fun disconnect()
    fun resume()

    fun sendCommand(command: ByteArray): Flow<MirivoMessage?>

    @Throws(IOException::class)
    fun selectApplication(app: String?)
    fun playSound(resultSound: ResultSound?)
    @Throws(IOException::class)
    fun loadKey(key: String?)
    fun addTag(tag: String?, value: String?)
    fun putProperty(key: String?, value: String?)
    @Throws(IOException::class)
    fun showText(row: Int, column: Int, text: String?, fontId: Int)
    @Throws(IOException::class)
    fun sendText(text: String?)
    fun displayMessage(mode: Int, line1: String?, line2: String?)
    fun requestStatus(withMessage: Boolean): Result<MirivoDeviceState>
    fun setLedState(ledId: Int, state: Int, timeout: Int)
    fun readConfiguration(): Result<MirivoDeviceConfiguration>
    @Throws(IOException::class)
    fun setMode(mode: Int)
    fun cancelOperation()
    @Throws(IOException::class)
    fun reset()
    fun pause()
    fun setEnabled(enabled: Boolean)
    fun setEventHandler(handler: EngineCallbackReference)
    fun runBlockingAction(block: () -> Unit)
    @Throws(IOException::class)
    fun updateFirmware(swr: String?)
    @Throws(IOException::class)
    fun writeRaw(data: ByteArray?)

    fun readKeyInfo(): Result<MirivoKeyInfo>
    fun readState(): Any

    /**
     * Sealed, so a `when` over these states can be exhaustive; only Connected carries reader info.
     */
    sealed interface MirivoCardReaderState {
        data object Disconnected : MirivoCardReaderState
        data object Connecting : MirivoCardReaderState
        data class Connected(val info: MirivoCardReaderInfo) : MirivoCardReaderState
    }

}
