/*
 * Wraps the Adyen in-person payments and card reader APIs in Java-friendly calls that each return
 * a CompletableFuture or report through a callback. Most calls launch a coroutine in the
 * activity's lifecycleScope, unwrap the Kotlin Result from the SDK and complete the future with
 * the data or the exception. Payments go through two steps: preparePaymentLauncher registers a
 * result launcher, then pay (directly or through payTapToPay and payNyc1) stores its future in
 * pendingPaymentFuture so the launcher callback can complete it. ensureInitialized binds the
 * remote service before manual initialization, and the NYC1 reader calls discover, connect and
 * update the Bluetooth reader.
 */
package es.talrolin.pos.platform.Pinpad.Adyen

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.api.InPersonPaymentsTools
import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.initialization.InitializationState
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.cardreader.api.AdyenCardReaders
import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.CardReaderManager
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.future.await
import org.slf4j.LoggerFactory

object AdyenSDKBridge {

    /**
     * Class name of the remote service bound by preWarmRemoteService; the intent pairs it with the
     * app's own package name.
     */
    private const val ADYEN_IN_PERSON_PAYMENTS_SERVICE =
        "com.adyen.ipp.api.InPersonPaymentsService"

    internal val logger = LoggerFactory.getLogger("AdyenSDKBridge")
    /**
     * Set only by preparePaymentLauncher; if pay runs before that, reading it throws, and pay's
     * catch turns that into a failed future.
     */
    private lateinit var transactionLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the future of the payment in progress, and only one: a second pay before the first
     * finishes replaces it. Cleared when the transaction cannot start; handlePaymentFinished
     * returns without action while it is null.
     */
    private var pendingPaymentFuture: CompletableFuture<String>? = null
    /**
     * Upper bound for one NYC1 Bluetooth discovery in discoverNyc1ReaderBySerial; when it elapses
     * the search yields null instead of a reader.
     */
    private const val BLUETOOTH_DISCOVERY_TIMEOUT_MS = 10_000L

    /**
     * Registers the launcher that receives every payment result and routes it to
     * handlePaymentFinished. Any earlier launcher is unregistered first, so results always reach
     * the callback bound to the current activity. Runs synchronously, so the returned future is
     * already complete or failed when it is returned.
     */
    @JvmStatic
    fun preparePaymentLauncher(activity: Activity): CompletableFuture<Void> {
        logger.debug("Preparando payment launcher de Adyen POS Mobile")
        val result = CompletableFuture<Void>()
        try {
            if (::transactionLauncher.isInitialized) {
                logger.debug("Re-registrando payment launcher de Adyen para evitar reutilizar uno obsoleto")
                transactionLauncher.unregister()
            }

            transactionLauncher = InPersonPayments.registerForPaymentResult(activity as ActivityResultCaller) { paymentResult ->
                handlePaymentFinished(paymentResult)
            }

            logger.info("Payment launcher registrado correctamente")
            result.complete(null)
        } catch (error: Throwable) {
            result.completeExceptionally(error)
        }
        return result
    }

    /**
     * Runs preWarmRemoteService and waits for it, then calls the SDK's manual initialization with
     * the application context. Only SuccessfulInitialization completes the future; any other state
     * fails it with the message from buildInitializationException. Because the coroutine lives in
     * the activity's lifecycleScope, cancellation arrives as a Throwable and also fails the
     * future.
     */
    @JvmStatic
    fun ensureInitialized(activity: Activity, context: Context): CompletableFuture<Void> {
        val lifecycleOwner = activity as LifecycleOwner
        val result = CompletableFuture<Void>()
        logger.debug("Solicitada inicialización manual de Adyen POS Mobile. activity={}", activity.javaClass.simpleName)
        lifecycleOwner.lifecycleScope.launch {
            try {
                // Fuerza el bind del servicio remoto antes de la inicialización manual.
                preWarmRemoteService(context).await()

                logger.debug(
                    "Ejecutando initializeManually(). lifecycleState={}, activity={}",
                    lifecycleOwner.lifecycle.currentState,
                    activity.javaClass.simpleName
                )
                val initializationResult = InPersonPaymentsTools.initializeManually(context.applicationContext)
                logger.debug("Resultado de InPersonPaymentsTools.initializeManually(...): {}", initializationResult)

                if (initializationResult is InitializationState.SuccessfulInitialization) {
                    logger.info("Inicialización manual de Adyen POS Mobile completada")
                    result.complete(null)
                } else {
                    logger.warn("Inicialización manual de Adyen no completada correctamente: {}", initializationResult)
                    result.completeExceptionally(buildInitializationException(initializationResult))
                }
            } catch (error: Throwable) {
                logger.error("Fallo durante la inicialización manual de Adyen POS Mobile", error)
                result.completeExceptionally(error)
            }
        }
        return result
    }

    /**
     * Binds the Adyen service and completes the returned future on the first onServiceConnected,
     * or fails it after 45 seconds, when bindService returns false, or when binding throws. The
     * cleanup is registered before bindService, so every outcome, an immediate one included,
     * removes the pending timeout and unbinds. Errors from unbindService are ignored, for example
     * when the bind never succeeded.
     */
    private fun preWarmRemoteService(context: Context): CompletableFuture<Void> {
        logger.debug("Precalentamiento explícito del servicio remoto de Adyen")
        val appContext = context.applicationContext
        val future = CompletableFuture<Void>()
        val intent = Intent().setClassName(
            appContext.packageName,
            ADYEN_IN_PERSON_PAYMENTS_SERVICE
        )
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                future.complete(null)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        // The timeout is posted on the main looper, so the TimeoutException is raised on the main
        // thread even when the caller is on another thread.
        val mainHandler = Handler(Looper.getMainLooper())
        val timeoutRunnable = Runnable {
            future.completeExceptionally(
                TimeoutException("No se pudo precalentar el servicio remoto de Adyen")
            )
        }

        mainHandler.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(45))
        future.whenComplete { _, _ ->
            mainHandler.removeCallbacks(timeoutRunnable)
            try {
                appContext.unbindService(connection)
            } catch (_: Throwable) {
            }
        }
        return try {
            if (!appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                future.completeExceptionally(
                    IllegalStateException("No se pudo hacer bind con el servicio remoto de Adyen")
                )
            }
            future
        } catch (error: Throwable) {
            logger.warn("No se pudo solicitar el precalentamiento del servicio remoto de Adyen", error)
            future.completeExceptionally(error)
            future
        }
    }

    /**
     * Shared payment path: resolvePaymentInterface picks the device (Tap to Pay or card reader),
     * and the payload is parsed into a TransactionRequest before anything starts. The returned
     * future does not complete here when the transaction starts; handlePaymentFinished completes
     * it later with the PaymentResult data. preparePaymentLauncher must have run first.
     */
    @JvmStatic
    fun pay(
        activity: Activity,
        context: Context,
        payload: String,
        resolvePaymentInterface: suspend () -> PaymentInterface<*>
    ): CompletableFuture<String> {
        logger.debug("Inicio de flujo de pago")
        val result = CompletableFuture<String>()
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                val paymentInterface = resolvePaymentInterface()
                logger.debug("PaymentInterface resuelta correctamente")
                val paymentRequestResult = TransactionRequest.create(payload)
                if (paymentRequestResult.isFailure) {
                    result.completeExceptionally(
                        paymentRequestResult.exceptionOrNull()
                            ?: IllegalStateException("Payload de pago invalido.")
                    )
                    return@launch
                }

                // Set before performTransaction so that a result arriving through the launcher
                // finds the future already waiting.
                pendingPaymentFuture = result
                val transactionResult = InPersonPayments.performTransaction(
                    context,
                    transactionLauncher,
                    paymentInterface,
                    paymentRequestResult.getOrThrow()
                )
                // A failure here means the transaction never started, so no launcher result will
                // come; the field is cleared so a later result cannot complete this future.
                if (transactionResult.isFailure) {
                    pendingPaymentFuture = null
                    result.completeExceptionally(
                        transactionResult.exceptionOrNull()
                            ?: IllegalStateException("No se pudo iniciar la transaccion.")
                    )
                }
            } catch (error: Throwable) {
                pendingPaymentFuture = null
                result.completeExceptionally(error)
            }
        }
        return result
    }

    /**
     * Pays with the phone's Tap to Pay interface. If the interface cannot be obtained, the
     * exception is thrown inside the resolver, and pay's catch fails the future with the SDK
     * message or the fallback text.
     */
    @JvmStatic
    fun payTapToPay(
        activity: Activity,
        context: Context,
        payload: String
    ): CompletableFuture<String> {
        return pay(activity, context, payload) {
            val paymentInterfaceResult =
                InPersonPayments.getPaymentInterface(PaymentInterfaceType.createTapToPayType())
            if (paymentInterfaceResult.isFailure) {
                throw IllegalStateException(
                    paymentInterfaceResult.exceptionOrNull()?.message
                        ?: "No se pudo obtener la interfaz Tap to Pay."
                )
            }
            paymentInterfaceResult.getOrThrow()
        }
    }

    /**
     * Pays with the NYC1 reader that is connected at this moment. The state is read once with no
     * waiting, so a reader that is still Connecting or is Disconnected fails the payment with the
     * "no reader connected" error; connectNyc1Reader has to have finished connecting first.
     */
    @JvmStatic
    fun payNyc1(
        activity: Activity,
        context: Context,
        payload: String
    ): CompletableFuture<String> {
        return pay(activity, context, payload) {
            val cardReader = AdyenCardReaders.getInstance(context)
                .deviceManager
                .connectionState
                .value
                ?.let { (it as? CardReaderState.Connected)?.cardReaderInfo }
                ?: throw IllegalStateException("No hay un lector de tarjetas conectado.")

            val paymentInterfaceResult =
                InPersonPayments.getPaymentInterface(PaymentInterfaceType.createCardReaderType(cardReader as DeviceId))
            if (paymentInterfaceResult.isFailure) {
                throw IllegalStateException(
                    paymentInterfaceResult.exceptionOrNull()?.message
                        ?: "No se pudo obtener la interfaz de pago."
                )
            }
            paymentInterfaceResult.getOrThrow()
        }
    }

    /**
     * Connects the reader whose serial is given, after trimming it; a blank value fails at once.
     * If a matching reader is already connected, the future completes without discovery. Otherwise
     * a Bluetooth search of at most 10 seconds looks for it and connect(reader) is called. The
     * future completes as soon as that call returns, so callers follow the real link through
     * getNyc1ConnectionState.
     */
    @JvmStatic
    fun connectNyc1Reader(
        activity: Activity,
        context: Context,
        readerSerial: String
    ): CompletableFuture<Void> {
        logger.debug("Inicio de conexión de lector NYC1")
        val result = CompletableFuture<Void>()
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                val configuredReaderName = readerSerial.trim()
                if (configuredReaderName.isBlank()) {
                    throw IllegalStateException("No se ha configurado agorapay.nyc1.deviceSerial.")
                }

                val deviceManager = AdyenCardReaders.getInstance(context).deviceManager
                val currentState = deviceManager.connectionState.value
                if (
                    currentState is CardReaderState.Connected &&
                    isConfiguredNyc1Reader(currentState.cardReaderInfo, configuredReaderName)
                ) {
                    logger.debug("El lector configurado ya está conectado")
                    result.complete(null)
                    return@launch
                }

                val reader = discoverNyc1ReaderBySerial(deviceManager, configuredReaderName)
                    ?: throw IllegalStateException(
                        "No se encontró el lector configurado '$configuredReaderName'. Verifique que esté encendido y dentro de alcance."
                    )
                logger.debug("Conectando al dispositivo: {}", formatReader(reader))
                deviceManager.connect(reader)
                logger.info("Conexión al lector iniciada")
                result.complete(null)
            } catch (error: Throwable) {
                result.completeExceptionally(error)
            }
        }
        return result
    }

    /**
     * Maps the SDK connection state one to one onto Nyc1ConnectionState; the when has no else
     * branch, so a new SDK state would stop this from compiling. UNKNOWN is never returned here.
     */
    @JvmStatic
    fun getNyc1ConnectionState(context: Context): Nyc1ConnectionState {
        return when (AdyenCardReaders.getInstance(context).deviceManager.connectionState.value) {
            is CardReaderState.Disconnected -> Nyc1ConnectionState.DISCONNECTED
            is CardReaderState.Connecting -> Nyc1ConnectionState.CONNECTING
            is CardReaderState.Connected -> Nyc1ConnectionState.CONNECTED
        }
    }

    /**
     * Completes true for every firmware state except NoneAvailable, so states that are not an
     * available update also count as pending. A failed query fails the future and does not yield
     * false.
     */
    @JvmStatic
    fun hasPendingNyc1FirmwareUpdate(
        activity: Activity,
        context: Context
    ): CompletableFuture<Boolean> {
        val result = CompletableFuture<Boolean>()
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                val firmwareResult = AdyenCardReaders.getInstance(context).deviceManager.firmwareUpdateState()
                if (firmwareResult.isFailure) {
                    result.completeExceptionally(
                        firmwareResult.exceptionOrNull()
                            ?: IllegalStateException("No se pudo consultar el estado de firmware.")
                    )
                    return@launch
                }

                val firmwareState = firmwareResult.getOrThrow()
                logger.debug("Estado de firmware consultado: {}", firmwareState)
                result.complete(firmwareState !is FirmwareUpdateState.NoneAvailable)
            } catch (error: Throwable) {
                result.completeExceptionally(error)
            }
        }
        return result
    }

    /**
     * Progress and failure both go through onSuccess (see FirmwareUpdateCollector), and this
     * method never calls onError.
     */
    @JvmStatic
    fun startNyc1FirmwareUpdate(
        activity: Activity,
        context: Context,
        callback: Nyc1Callback<Nyc1FirmwareUpdateUiState>
    ) {
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                AdyenCardReaders.getInstance(context)
                    .deviceManager
                    .startFirmwareUpdate()
                    .collect(FirmwareUpdateCollector(callback))
            } catch (error: Throwable) {
                callback.onSuccess(
                    Nyc1FirmwareUpdateUiState(
                        message = "No se pudo actualizar el firmware del lector: ${error.message ?: "Error desconocido."}",
                        canClose = true,
                        isError = true
                    )
                )
            }
        }
    }

    /**
     * Builds a reversal request from the payload and completes with the data of the SDK's reversal
     * result. Unlike pay, it needs neither the result launcher nor pendingPaymentFuture, because
     * performReversal returns its outcome directly.
     */
    @JvmStatic
    fun refund(
        activity: Activity,
        payload: String
    ): CompletableFuture<String> {
        logger.debug("Inicio de flujo de devolución")
        val result = CompletableFuture<String>()
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                val reversalRequestResult = TransactionReversalRequest.createReversal(payload)
                if (reversalRequestResult.isFailure) {
                    result.completeExceptionally(
                        reversalRequestResult.exceptionOrNull()
                            ?: IllegalStateException("Payload de devolución inválido.")
                    )
                    return@launch
                }

                val refundResult = InPersonPayments.performReversal(reversalRequestResult.getOrThrow())
                if (refundResult.isFailure) {
                    result.completeExceptionally(
                        refundResult.exceptionOrNull() ?: IllegalStateException("No se pudo iniciar la devolución.")
                    )
                    return@launch
                }

                result.complete(refundResult.getOrThrow().data)
            } catch (error: Throwable) {
                result.completeExceptionally(error)
            }
        }
        return result
    }

    /**
     * Calls the SDK warm-up; a failed Result without an exception still fails the future, using
     * the fallback message.
     */
    @JvmStatic
    fun warmUp(activity: Activity): CompletableFuture<Void> {
        logger.debug("Inicio de warm-up de Adyen POS Mobile")
        val result = CompletableFuture<Void>()
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                val warmUpResult = InPersonPayments.warmUp()
                if (warmUpResult.isSuccess) {
                    result.complete(null)
                } else {
                    result.completeExceptionally(
                        warmUpResult.exceptionOrNull() ?: IllegalStateException("Warm-up fallido")
                    )
                }
            } catch (error: Throwable) {
                result.completeExceptionally(error)
            }
        }
        return result
    }

    /**
     * Clears the SDK session and reports the outcome the same way as warmUp.
     */
    @JvmStatic
    fun clearSession(activity: Activity): CompletableFuture<Void> {
        logger.debug("Inicio de clearSession de Adyen POS Mobile")
        val result = CompletableFuture<Void>()
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                val clearResult = InPersonPayments.clearSession()
                if (clearResult.isSuccess) {
                    result.complete(null)
                } else {
                    result.completeExceptionally(
                        clearResult.exceptionOrNull() ?: IllegalStateException("Clear session fallido")
                    )
                }
            } catch (error: Throwable) {
                result.completeExceptionally(error)
            }
        }
        return result
    }

    /**
     * Completes only with a non-blank id. A successful Result that holds a null or blank id is
     * treated as a failure.
     */
    @JvmStatic
    fun getInstallationId(activity: Activity): CompletableFuture<String> {
        logger.debug("Solicitando InstallationId")
        val result = CompletableFuture<String>()
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                val installationIdResult = InPersonPayments.getInstallationId()
                if (installationIdResult.isFailure) {
                    result.completeExceptionally(
                        installationIdResult.exceptionOrNull() ?: IllegalStateException("InstallationId no disponible")
                    )
                    return@launch
                }

                val id = installationIdResult.getOrNull()
                if (!id.isNullOrBlank()) {
                    result.complete(id)
                } else {
                    result.completeExceptionally(IllegalStateException("InstallationId vacío o no disponible."))
                }
            } catch (error: Throwable) {
                result.completeExceptionally(error)
            }
        }
        return result
    }

    /**
     * Parses the nexo diagnosis request, runs it and completes with the raw data of the result. A
     * parse failure and an execution failure each get their own fallback message.
     */
    @JvmStatic
    fun performDiagnosis(activity: Activity, nexoRequest: String): CompletableFuture<String> {
        logger.debug("Inicio de diagnóstico Adyen POS Mobile")
        val result = CompletableFuture<String>()
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                val diagnosisRequestResult = DiagnosisRequest.create(nexoRequest)
                if (diagnosisRequestResult.isFailure) {
                    result.completeExceptionally(
                        diagnosisRequestResult.exceptionOrNull() ?: IllegalStateException("DiagnosisRequest inválida.")
                    )
                    return@launch
                }

                val diagnosisResult = InPersonPayments.performDiagnosis(diagnosisRequestResult.getOrThrow())
                if (diagnosisResult.isFailure) {
                    result.completeExceptionally(
                        diagnosisResult.exceptionOrNull() ?: IllegalStateException("No se pudo ejecutar el diagnóstico.")
                    )
                    return@launch
                }

                result.complete(diagnosisResult.getOrThrow().data)
            } catch (error: Throwable) {
                result.completeExceptionally(error)
            }
        }
        return result
    }

    /**
     * One-line description of a reader, used only for debug logging during discovery and
     * connection.
     */
    private fun formatReader(reader: CardReader): String {
        return "name=${reader.name}, displayName=${reader.displayName}, type=${reader.type}, connection=${reader.connection}"
    }

    /**
     * Compares serials by digits only. The reader's name is removed from both strings first, so
     * any digits in that name are not counted. For example, with name "NYC1", configured "nyc1-123
     * 456" gives "123456", and displayName "NYC1 123456" gives "123456", so they match.
     */
    internal fun isConfiguredNyc1Reader(reader: CardReader, configuredReaderName: String): Boolean {
        val configuredReaderSerial = configuredReaderName
            .replace(reader.name, "", ignoreCase = true)
            .trim()
            .filter(Char::isDigit)
        val readerSerial = reader.displayName
            .replace(reader.name, "", ignoreCase = true)
            .trim()
            .filter(Char::isDigit)
        val matches = configuredReaderSerial.equals(readerSerial, ignoreCase = true)
        logger.debug(
            "Comparando serial lector. configured='{}' reader='{}' match={}",
            configuredReaderSerial,
            readerSerial,
            matches
        )
        return matches
    }

    /**
     * Each item of the discovery flow is a Result holding the current list of readers. getOrThrow
     * ends the search with that exception, which reaches connectNyc1Reader's catch. The first list
     * that contains a match ends the flow, and the matching reader is then picked from it. The
     * result is null on timeout or when the flow ends with no match.
     */
    private suspend fun discoverNyc1ReaderBySerial(
        deviceManager: CardReaderManager,
        readerSerial: String
    ): CardReader? {
        return try {
            withTimeoutOrNull(BLUETOOTH_DISCOVERY_TIMEOUT_MS) {
                deviceManager.startBluetoothDiscovery().map { it.getOrThrow() }.firstOrNull { readers ->
                    logDiscovery(readers)
                    readers.any { isConfiguredNyc1Reader(it, readerSerial) }
                }?.firstOrNull { isConfiguredNyc1Reader(it, readerSerial) }
            }
        } finally {
            logger.debug("Finalizando bluetooth discovery")
            deviceManager.stopBluetoothDiscovery()
        }
    }

    /**
     * Logs how many readers each discovery update holds and describes each of them with
     * formatReader.
     */
    internal fun logDiscovery(readers: List<CardReader>) {
        logger.debug(
            "Dispositivos descubiertos ({}): {}",
            readers.size,
            readers.joinToString(", ") { reader -> formatReader(reader) }
        )
    }

    /**
     * Turns a 0..1 fraction into a whole percentage, truncated and clamped: 0.456 becomes 45, 1.2
     * becomes 100 and -0.1 becomes 0.
     */
    internal fun formatProgress(progress: Double): Int {
        return (progress * 100).toInt().coerceIn(0, 100)
    }

    /**
     * Launcher callback for every payment result. It completes the stored future with the
     * PaymentResult data or with the failure. Results that arrive while no payment is pending are
     * dropped.
     */
    private fun handlePaymentFinished(result: Result<PaymentResult>) {
        val future = pendingPaymentFuture ?: return
        try {
            if (result.isSuccess) {
                future.complete(result.getOrThrow().data)
            } else {
                future.completeExceptionally(
                    result.exceptionOrNull() ?: IllegalStateException("Pago rechazado o cancelado.")
                )
            }
        } catch (error: Throwable) {
            future.completeExceptionally(error)
        }
    }

    /**
     * Builds the error for a state that is not successful initialization. For FailedInitialization
     * it joins the failure reasons, using toString where a message is missing or blank. For
     * example, two reasons "Timeout" and "No network" give "...fallida: Timeout, No network".
     * SuccessfulInitialization is present only so the when covers every state.
     */
    private fun buildInitializationException(state: InitializationState): IllegalStateException {
        return when (state) {
            is InitializationState.FailedInitialization -> IllegalStateException(
                "Inicialización del terminal fallida: ${
                    state.failureReasons
                        .map { failure ->
                            failure.message?.takeIf { it.isNotBlank() } ?: failure.toString()
                        }
                        .filter { it.isNotBlank() }
                        .joinToString(", ")
                }"
            )

            is InitializationState.AwaitingInitialization -> IllegalStateException(
                "Inicializacion manual en espera: $state"
            )

            is InitializationState.SuccessfulInitialization ->
                IllegalStateException("Inicialización del terminal en estado inesperado.")
        }
    }

    /**
     * State of the NYC1 link as exposed to callers, filled in by getNyc1ConnectionState.
     */
    enum class Nyc1ConnectionState {
        UNKNOWN,
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
    }

    /**
     * Firmware update state shown to the user; isError marks a failure, and canClose says whether
     * the screen may be dismissed, for example after an error.
     */
    data class Nyc1FirmwareUpdateUiState(
        val message: String,
        val canClose: Boolean,
        val isError: Boolean
    )

    /**
     * Result callback for Java callers; startNyc1FirmwareUpdate calls onSuccess more than once
     * while an update runs.
     */
    interface Nyc1Callback<T> {
        fun onSuccess(value: T)
        fun onError(error: Throwable)
    }
}
