/*
 * Drives a Mirivo card reader over a MirivoConnectionInterface. connect obtains the pin pad
 * wrapper, and reader info and SCRP support are derived once the connection reports Connected.
 * Transaction data is built in two steps: emv2SetTransactionType fills tlvList, and
 * emv2StartTransaction prefixes it to the caller's data. When the build flag allows, the start
 * command launches a long timer and each host answer a short one, which Emv2Listener callbacks
 * cancel through stopTimers. Signed configuration goes through scrpHandler when present, otherwise
 * through the pin pad.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.api.internal.payment.ui.ResultSound
import com.adyen.ipp.cardreader.BuildConfig
import com.adyen.ipp.cardreader.api.device.CardReaderType
import com.adyen.ipp.cardreader.device.CardReaderBatteryInfoData
import com.adyen.ipp.cardreader.device.UnknownDeviceException
import com.adyen.ipp.cardreader.device.mirivo.pinpad.PinPadContract
import com.adyen.ipp.cardreader.MirivoCallbackFlowProducerLambda
import com.adyen.ipp.cardreader.mirivoCallbackTimeout
import com.adyen.ipp.cardreader.MirivoCallbackTimeoutTask
import com.adyen.ipp.cardreader.MirivoFirmwareUpdateFlow
import com.adyen.ipp.cardreader.ReleasePinPadLambda
import com.adyen.ipp.cardreader.Emv2LoadContactlessCapkReference
import com.adyen.ipp.cardreader.SoundCode
import com.adyen.ipp.cardreader.EngineCallbackReference
import com.adyen.ipp.cardreader.engine.MirivoCallback
import com.adyen.ipp.cardreader.scrp.SCRPHandler
import com.adyen.ipp.core.android.resource.ResourceManager
import com.adyen.ipp.core.ext.asBase64
import com.adyen.ipp.core.ext.decodeToByteArray
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.core.logging.api.v
import com.adyen.ipp.core.logging.api.methodCall
import com.mirivo.pinpad.DeviceInfo
import com.mirivo.pinpad.HardwareInfo
import com.mirivo.pinpad.Pinpad
import com.mirivo.pinpad.PinpadException
import com.mirivo.tlv.BerTlv
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.collections.plus
import kotlin.collections.emptyList
import kotlin.text.Regex
import kotlin.text.toHexString
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

private const val TAG = "MirivoCardReaderImpl"

/**
 * @property deviceInterface connection to the card reader.
 * @property resourceManager responsible for getting text.
 */
@Suppress("TooManyFunctions")
internal class MirivoCardReaderImpl(
    internal val deviceInterface: MirivoConnectionInterface,
    internal val resourceManager: ResourceManager,
    internal val applicationScope: CoroutineScope,
    internal val logger: Logger
) : MirivoCardReader {

    /**
     * Our wrapper contract on top of Mirivo Pinpad class. Returned by [MirivoConnectionInterface.connect]
     * and assigned in [connect].
     */
    internal lateinit var pinPad: PinPadContract

    /**
     * If card reader supports SCRP then initialized in [retrieveConnectedDeviceInfo] with [pinPad].
     */
    internal var scrpHandler: SCRPHandler? = null

    /**
     * Timeout job started by emv2StartTransaction with the caller's transaction timeout; cancelled
     * by stopTimers.
     */
    private var longTimer: Job? = null
    /**
     * Timeout job started after each host answer (application selection, online, GPO and
     * read-record results); stopTimers cancels the one last stored here.
     */
    private var shortTimer: Job? = null

    /** [setDisconnectListener] assigns this callback and [disconnectAndNotify] executes it. */
    private var disconnectCallback: (() -> Unit)? = null

    /** Job launched in [connect] and cancelled in [reset]. */
    private var initJob: Job? = null

    /** Set once the reader was asked to enter DFU mode. */
    internal var dfuMode = false

    internal var listener: EngineCallbackReference? = null
    /**
     * Build-time switch. When false, neither timer job is launched and stopTimers only meets null
     * jobs.
     */
    private val timersEnabled: Boolean = BuildConfig.FEATURE_NYC1_COMMMUNICATION_TIMEOUT
    /**
     * Holds the type, amount and currency tags written by emv2SetTransactionType; they are
     * prefixed to the start data. An empty list means no type was set since the last clear.
     */
    private val tlvList = arrayListOf<BerTlv>()

    /**
     * Starts as Disconnected. It is internal so package code can publish states, while callers see
     * only the read-only state.
     */
    internal val mutableState =
        MutableStateFlow<MirivoCardReader.MirivoCardReaderState>(MirivoCardReader.MirivoCardReaderState.Disconnected)
    override val state = mutableState.asStateFlow()

//
// Implementation of MirivoCardReader
//

    @Throws(IOException::class)
    override suspend fun connect() {
        // Turn off the Mirivo SDK's own debug output before a new pin pad is created.
        Pinpad.setDebug(false)
        logger.d(TAG, "creating new pinpad sdk")
        // The cast throws ClassCastException if the interface returns anything that is not a
        // PinPadContract.
        pinPad = deviceInterface.connect() as PinPadContract
        // A disconnect reported by the SDK disconnects the interface and then notifies the
        // registered listener.
        pinPad.setPinpadListener { disconnectAndNotify() }

        logger.d(TAG, "pinpad sdk created")

        // Launched only once until reset clears initJob, so repeated connect calls keep the
        // running job.
        if (initJob == null) {
            initJob = applicationScope.launch { ConnectionStateCollector(this@MirivoCardReaderImpl)() }
        }
    }

    @Throws(IOException::class)
    override fun getScrpHandler(): SCRPHandler {
        // Non-null only after retrieveConnectedDeviceInfo matched the SCRP version pattern.
        return scrpHandler ?: throw IOException("No SCRP is connected")
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCallbackFlow(): Flow<MirivoCallback> = callbackFlow(MirivoCallbackFlowProducerLambda(this)) as Flow<MirivoCallback>

    @Throws(IOException::class)
    override fun emv2Initialize() {
        logger.v(TAG, "emv2Initialize")
        pinPad.initializeEmv2()
    }

    override fun reset() {
        logger.d(TAG, "RELEASING connectionId ${deviceInterface.port}")

        // pinPad is lateinit, so a reset before any connect skips the pin pad steps but still
        // closes the interface.
        if (::pinPad.isInitialized) {
            // Detached first so a disconnect reported during teardown no longer calls
            // disconnectAndNotify.
            pinPad.setPinpadListener(null)

            if (deviceInterface !is MirivoDockInterface) {
                // The release runs in applicationScope, so reset returns before it finishes. Dock
                // interfaces skip the release entirely.
                applicationScope.launch(block = ReleasePinPadLambda(pinPad, this))
            }
        }

        deviceInterface.close()
        // Cleared so a later disconnect does not call a listener from the previous session.
        disconnectCallback = null

        // Cancelling and nulling the job lets the next connect launch a fresh one.
        initJob?.cancel()
        initJob = null
    }

    override fun getConnectionState(): StateFlow<MirivoCardReader.MirivoCardReaderState> {
        return state
    }

    override fun getReaderInfo(): MirivoCardReaderInfo? {
        // Only a Connected state carries info; Connecting and Disconnected give null.
        return (state.value as? MirivoCardReader.MirivoCardReaderState.Connected)?.info
    }

    @Throws(IOException::class)
    override fun getSerialNumber(): String {
        return getReaderInfo()?.serialNumber ?: throw IOException("No Card Reader is connected")
    }

    override fun getConnectionInterface(): MirivoConnectionInterface {
        return deviceInterface
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the Bluetooth interface is told to enable or disable; other interfaces ignore the
        // call.
        if (deviceInterface is MirivoBluetoothInterface) {
            deviceInterface.setEnabled(enabled)
        }
    }

    override fun setEngineCallback(callback: EngineCallbackReference?) {
        listener = callback
    }

    override fun setDisconnectListener(listener: (() -> Unit)?) {
        disconnectCallback = listener
    }

    @Throws(UnknownDeviceException::class, IOException::class)
    internal fun retrieveConnectedDeviceInfo(): MirivoCardReaderInfo {
        logger.methodCall(TAG, "retrieveConnectedDeviceInfo start")

        val deviceInfo: DeviceInfo = pinPad.getDeviceInfo()
        val hardwareInfo: HardwareInfo = pinPad.getHardwareInfo()
        val btVersion = pinPad.getBluetoothControl()
        // The type is the first entry whose prefix starts the lower-cased firmware name. If no
        // entry matches, UnknownDeviceException is thrown before any SCRP setup.
        val cardReaderType = CardReaderType.entries.firstOrNull {
            deviceInfo.firmwareName.lowercase(Locale.getDefault()).startsWith(it.firmwareNamePrefix)
        } ?: throw UnknownDeviceException()

        val isBluefinPaySdkAvailable = Regex("^3\\.0?1\\.\\d+\\.\\d+$").matches(deviceInfo.applicationVersion)

        if (isBluefinPaySdkAvailable) {
            logger.d(TAG, "init pin manager")
            // This is the only assignment of scrpHandler, so SCRP-dependent calls need a Connected
            // state that matched the pattern.
            scrpHandler = SCRPHandler(pinPad, deviceInfo.applicationVersion)
        }

        return MirivoCardReaderInfo(
            deviceId = deviceInterface.deviceId,
            deviceInterface = deviceInterface,
            type = cardReaderType,
            model = cardReaderType.modelName,
            displayName = "${resourceManager.getString(cardReaderType.nameRes)} ${deviceInfo.deviceSerialNumber}",
            serialNumber = deviceInfo.deviceSerialNumber,
            applicationVersion = deviceInfo.applicationVersion,
            bluetoothVersion = btVersion,
            firmwareName = deviceInfo.firmwareName,
            firmwareVersion = deviceInfo.firmwareVersion,
            isCharging = hardwareInfo.isCharging,
            batteryPercentage = hardwareInfo.capacity,
            isDevelopmentUnit = deviceInfo.pkaaVersion.equals("0.1.00.00", ignoreCase = true),
            keyInfo = if (isBluefinPaySdkAvailable) getScrpHandler().pinPadContract!!.getEmptyList().filterIsInstance<String>() else emptyList()
        )
    }

    override fun getCurrentBatteryInfo(): Result<CardReaderBatteryInfoData, Throwable> {
        logger.methodCall(TAG, "getCurrentBatteryInfo")
        // Every Throwable, cancellation included, becomes an Err instead of propagating.
        return try {
            val hardwareInfo = pinPad.getHardwareInfo()
            Ok(CardReaderBatteryInfoData(hardwareInfo.capacity, hardwareInfo.isCharging))
        } catch (e: Throwable) {
            Err(e)
        }
    }

    override fun getEMV2Info(): Result<AdyenEMV2Info, Throwable> {
        // Failures are first wrapped as Err; the also block then rethrows a CancellationException
        // so cancellation of the calling coroutine still propagates.
        return try {
            logger.methodCall(TAG, "getEMV2Info")
            val emv2Info = pinPad.getEmv2Info()
            Ok(AdyenEMV2Info(emv2Info))
        } catch (e: Throwable) {
            Err(e)
        }.also { result ->
            // Cancel exception needs to be rethrown.
            if (result.isErr && result.error is CancellationException) {
                throw result.error
            }
        }
    }

    /**
     * Cold flow: a new MirivoFirmwareUpdateFlow is built, and its updates are re-emitted, each
     * time the result is collected.
     */
    override fun updateFirmware(firmware: ByteArray) = flow { emitAll(MirivoFirmwareUpdateFlow(this@MirivoCardReaderImpl, firmware).updates()) }

    @Throws(IOException::class)
    override fun emv2LoadConfigurationKey(data: ByteArray) {
        logger.v(TAG, "emv2LoadConfigurationKey data : ${data.toHexString()} ")
        // The key goes through the SCRP handler's pin pad contract, not through pinPad, and fails
        // with IOException when there is no handler.
        val scrpHandler = scrpHandler ?: throw IOException("No SCRP is connected")
        scrpHandler.pinPadContract!!.emv2Transmit2(16, data)
    }

    override fun isScrpAvailable(): Result<Boolean, Throwable> {
        val readerInfo = getReaderInfo()
        return if (readerInfo != null) {
            // Uses the same version pattern as retrieveConnectedDeviceInfo, checked against the
            // cached reader info rather than the handler.
            Ok(Regex("^3\\.0?1\\.\\d+\\.\\d+$").matches(readerInfo.applicationVersion))
        } else {
            Err(IllegalStateException("No card reader is connected"))
        }
    }

    override fun requestStatus(isBluefinSDK: Boolean): Result<Boolean, Throwable> {
        // Without SCRP the answer is Ok(false) and no command is sent.
        val scrpHandler = scrpHandler ?: return Ok(false)
        return try {
            val byteStream = ByteArrayOutputStream()
            var isPinRequired = false
            // The Bluefin variant sends a single zero byte; otherwise the payload is empty.
            if (isBluefinSDK) {
                byteStream.write(0)
            }
            try {
                scrpHandler.sendCommand(15, 4, byteStream.toByteArray())
            } catch (e: PinpadException) {
                // Error code 70 sets isPinRequired, giving Ok(true). Any other code is rethrown
                // from this inner catch.
                if (e.errorCode != 70) {
                    throw e
                }
                isPinRequired = true
            }
            Ok(isPinRequired)
        } catch (e: IOException) {
            Err(e)
        }
    }

    override fun readConfiguration(): Result<Boolean?, Throwable> {
        val handler = scrpHandler
        return if (handler != null) {
            try {
                Ok(handler.readConfiguration())
            } catch (e: IOException) {
                Err(e)
            }
        } else {
            Err(IOException("No SCRP is connected"))
        }
    }

    @Throws(IOException::class)
    override fun setToken(token: String) {
        val scrpHandler = scrpHandler ?: throw IOException("No SCRP is connected")
        scrpHandler.setToken(token)
    }

    @Throws(IOException::class)
    override fun enterDfuMode() {
        val handler = scrpHandler
        if (handler != null) {
            // The command is sent before the flag is set, so a send that throws leaves dfuMode
            // unchanged.
            handler.sendCommand(7, 6, null)
        }
        // Set even when there is no SCRP handler, before the IOException below is thrown.
        dfuMode = true
        if (handler == null) {
            throw IOException("No SCRP is connected")
        }
    }

    override fun setDfuPassword() {
        val version = getReaderInfo()?.bluetoothVersion
        if (version.isNullOrEmpty()) {
            logger.e(TAG, "Error getting bluetooth version")
        } else {
            if (deviceInterface is MirivoBluetoothInterface) {
                val oldPassword = "<DFU_PASSWORD_OLD>"
                val newPassword = "<DFU_PASSWORD_NEW>"
                // Plain string comparison: "8.86A" or "8.9A" selects the new password, while
                // "8.85A" and anything sorting before it select the old one.
                val password = if (version > "8.85A") newPassword else oldPassword
                deviceInterface.setPassword(password)
            }
        }
    }

    override fun getDfuName(): String {
        val readerInfo = getReaderInfo()
        // Also a string comparison. "8.95A" and later give the display name plus "_DFU"; earlier
        // versions, or no connected reader, give the fixed name.
        return if (readerInfo != null && readerInfo.bluetoothVersion.compareTo("8.95A") >= 0) {
            "${readerInfo.displayName}_DFU"
        } else {
            "Goodix_Fast_DFU"
        }
    }

    override fun loadEmvConfiguration(slot: Int, configuration: String, signature: String?) {
        val data = configuration.asBase64().decodeToByteArray()
        val signatureData = signature?.asBase64()?.decodeToByteArray()
        // The slot is logged as two hex digits; for example, slot 10 appears as "0A".
        logger.v(
            TAG,
            "emv2LoadConfiguration data for slot ${String.format(Locale.getDefault(), "%02X", slot)} : ${data.toHexString()}"
        )

        // Inside these lambdas, this is the SCRPHandler or PinPadContract receiver, so they call
        // those types' slot-aware methods, not the private loadConfiguration below.
        loadConfiguration(
            data = data,
            dataSignature = signatureData,
            askSCRPToSend = { inputData, inputSignature -> this.loadConfiguration(slot, inputData, inputSignature) },
            askPinPadToSend = { inputData -> this.loadEmv2Configuration(slot, inputData) }
        )
    }

    @Throws(IOException::class)
    override fun emv2StartTransaction(schemeIndex: Int, transactionType: Int, initData: String, timeoutSeconds: Int) {
        val data = BerTlv.listToByteArray(tlvList)

        // The tlvList bytes come first. Without a prior emv2SetTransactionType the list is empty
        // and only initData is sent.
        val transactionData = data + initData.asBase64().decodeToByteArray()

        logger.v(TAG, "emv2StartTransaction Bytes -> ${transactionData.toHexString()}")

        pinPad.startEmv2Transaction(schemeIndex, transactionType, transactionData, timeoutSeconds)

        if (timersEnabled) {
            // The long timer uses the timeout the pin pad was given; for example, 60 becomes a
            // 60-second Duration. It starts only if the start command returned without throwing.
            val timeout = timeoutSeconds.toDuration(DurationUnit.SECONDS)
            logger.d(TAG, "Starting long timer")
            longTimer = applicationScope.launch { mirivoCallbackTimeout(timeout) }
        }
    }

    override fun emv2CancelTransaction() {
        logger.v(TAG, "emv2CancelTransaction")
        // runCommand skips the call when the reader is not connected, and it logs pin pad or IO
        // failures instead of throwing them.
        runCommand("emv2CancelTransaction") { pinPad.cancelEmv2Transaction() }
    }

    override fun emv2Deinitialize() {
        logger.v(TAG, "emv2Deinitialize emv2Deinitialise")
        runCommand("emv2Deinitialize") {
            // A transaction type that was set (a non-empty tlvList) is cancelled first and the
            // list cleared; the kernel is then deinitialised.
            if (tlvList.isNotEmpty()) {
                pinPad.cancelEmv2Transaction()
                tlvList.clear()
            }
            pinPad.deinitialiseEmv2()
        }
    }

    @Throws(IOException::class)
    override fun emv2SelectApplication(data: Int) {
        logger.v(TAG, "emv2SelectApplication")
        pinPad.emv2SelectApplication(data)

        if (timersEnabled) {
            // Each host answer starts a short timer; the next listener callback cancels it through
            // stopTimers.
            startShortTimer()
        }
    }

    @Throws(IOException::class)
    override fun emv2SetOnlineResult(result: String) {
        val decodedResult = result.asBase64().decodeToByteArray()

        logger.v(TAG, "emv2SetOnlineResult Bytes -> ${decodedResult.toHexString()}")
        pinPad.setOnlineResult(decodedResult)

        if (timersEnabled) {
            startShortTimer()
        }
    }

    @Throws(IOException::class)
    override fun emv2SetGpoResult(result: String) {
        val decodedBase64 = result.asBase64().decodeToByteArray()

        logger.v(TAG, "emv2SetGpoResult data : ${decodedBase64.toHexString()}")
        pinPad.setGpoResult(decodedBase64)

        if (timersEnabled) {
            startShortTimer()
        }
    }

    @Throws(IOException::class)
    override fun emv2ReadRecordComplete(result: String) {
        val decodedBase64 = result.asBase64().decodeToByteArray()

        logger.v(TAG, "emv2ReadRecordComplete data : ${decodedBase64.toHexString()}")
        pinPad.completeReadRecord(decodedBase64)

        if (timersEnabled) {
            startShortTimer()
        }
    }

    override fun emv2LoadContactCAPK(capk: String, signature: String?) {
        val data = capk.asBase64().decodeToByteArray()
        val signatureData = signature?.asBase64()?.decodeToByteArray()
        logger.v(TAG, "emv2LoadContactCAPK Bytes -> ${data.toHexString()}")

        // Unbound function references serve as the receiver lambdas: the SCRP call takes data and
        // signature, and the pin pad call takes only data.
        loadConfiguration(
            data = data,
            dataSignature = signatureData,
            askSCRPToSend = SCRPHandler::emv2LoadContactCAPK,
            askPinPadToSend = PinPadContract::loadContactCapk
        )
    }

    override fun emv2LoadContactlessCAPK(capk: String, signature: String?) {
        val data = capk.asBase64().decodeToByteArray()
        val signatureData = signature?.asBase64()?.decodeToByteArray()
        logger.v(TAG, "emv2LoadContactlessCAPK Bytes -> ${data.toHexString()}")

        loadConfiguration(
            data = data,
            dataSignature = signatureData,
            askSCRPToSend = SCRPHandler::emv2LoadContactlessCAPK,
            askPinPadToSend = Emv2LoadContactlessCapkReference
        )
    }

    /** Sends signed data through the SCRP handler when available, otherwise through the pin pad. */
    private fun loadConfiguration(
        data: ByteArray,
        dataSignature: ByteArray?,
        askSCRPToSend: SCRPHandler.(ByteArray, ByteArray) -> Unit,
        askPinPadToSend: PinPadContract.(ByteArray) -> Unit
    ) {
        val handler = scrpHandler
        // Both are required for the SCRP path. For example, a signed CAPK with no handler, or an
        // unsigned one with a handler, goes to the pin pad without a signature.
        if (dataSignature != null && handler != null) {
            handler.askSCRPToSend(data, dataSignature)
        } else {
            pinPad.askPinPadToSend(data)
        }
    }

    override fun playResultSound(resultSound: ResultSound) {
        logger.v(TAG, "playResultSound $resultSound")

        val code = when (resultSound) {
            ResultSound.APPROVED -> SoundCode.APPROVED
            ResultSound.CANCELLED -> SoundCode.CANCELLED
            ResultSound.DECLINED -> SoundCode.DECLINED
            // UNKNOWN plays nothing. The other results go through runCommand, so failures are only
            // logged.
            ResultSound.UNKNOWN -> null
        }

        code?.let { runCommand("playResultSound") { playSound(code.code) } }
    }

    override fun emv2SetTransactionType(transactionType: Int, amount: Int, currencyCode: Int) {
        logger.v(TAG, "emv2SetTransactionType")
        // Cleared first so a repeated call replaces the tags rather than appending to them.
        tlvList.clear()

        // Left-pads with zeros to the given width. For example, amount 1250 at width 12 gives
        // "000000001250" and 36 at width 4 gives "0036". Values longer than the width are not cut,
        // so 123 at width 2 stays "123".
        val intToText = { i: Int, length: Int ->
            String.format(Locale.US, "%0${length}d", i)
        }
        // Tags 9C (transaction type), 9F02 (amount authorised) and 5F2A (transaction currency code).
        tlvList.add(BerTlv(156, intToText(transactionType, 2)))
        tlvList.add(BerTlv(40706, intToText(amount, 12)))
        tlvList.add(BerTlv(24362, intToText(currencyCode, 4)))
    }

    /**
     * Called from Emv2Listener when the reader answers. Cancelling a null or finished job does
     * nothing, so this may run when no timer was started.
     */
    internal fun stopTimers() {
        logger.d(TAG, "Stopping timers")
        shortTimer?.cancel()
        longTimer?.cancel()
    }

    private fun disconnectAndNotify() {
        // Reached through the pin pad listener set in connect; the interface is disconnected
        // before the callback runs.
        deviceInterface.disconnect()
        disconnectCallback?.invoke()
    }

//
// Flow helpers
//
    private fun startShortTimer() {
        logger.d(TAG, "Starting short timer")
        // Runs the timeout task in applicationScope, independent of the caller's coroutine.
        shortTimer = applicationScope.launch { MirivoCallbackTimeoutTask(this@MirivoCardReaderImpl)() }
    }

//
// Method helpers
//

    private fun runCommand(command: String, block: () -> Unit) {
        // The checks run in order, first for a missing pin pad, then for a Disconnected state;
        // either one turns the command into a logged no-op.
        if (!::pinPad.isInitialized) {
            logger.v(TAG, "pinPad not initialized, ignore command")
            return
        }

        if (state.value == MirivoCardReader.MirivoCardReaderState.Disconnected) {
            logger.v(TAG, "device is disconnected, ignore command")
            return
        }

        // Only PinpadException and IOException are caught; any other exception reaches the caller.
        try {
            block()
        } catch (e: PinpadException) {
            logger.i(TAG, "$command PinpadException", e)
        } catch (e: IOException) {
            logger.i(TAG, "$command IOException", e)
        }
    }

    private fun playSound(code: Byte) {
        // Sends the one-byte sound code as the payload of a raw pin pad transmit.
        pinPad.transmit2(54, 7, byteArrayOf(code), 5000)
    }

    companion object {
        /**
         * A fixed five-second Duration, available to package code through the companion object.
         */
        internal val timeout = 5.toDuration(DurationUnit.SECONDS)
    }
}
