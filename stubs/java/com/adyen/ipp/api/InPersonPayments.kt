/*
 * Answers the app's calls with nexo JSON built on the device instead of by a payment terminal or
 * backend. initialize binds the app's MerchantAuthenticationService and keeps the sdkData it
 * returns for a setup token as the session, which performTransaction, getPaymentInterface,
 * performReversal and warmUp each obtain first through ensureSession. A launch through the
 * registered launcher reaches paymentScreen, which computes the payment response and dispatches it
 * at once as a Base64 extra, so no activity starts and no card is read. Approved PSP references
 * live in an in-memory map that reversals consult and that start clears when the application
 * context changes.
 */
package com.adyen.ipp.api

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.IBinder
import android.util.Base64
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.adyen.ipp.api.authentication.AuthenticationProvider
import com.adyen.ipp.api.authentication.MerchantAuthenticationService
import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.exception.IppNotInitializedException
import com.adyen.ipp.api.initialization.InitializationFailure
import com.adyen.ipp.api.initialization.InitializationState
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.t2p.api.TapToPayPaymentInterface
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import com.adyen.ipp.core.android.ipc.BindingContract
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.provideDependency
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.internal.ipc.DefaultIpcLogger
import com.adyen.ipp.di.IppContainer
import com.adyen.ipp.ipc.InPersonPaymentsRemote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * STAND-IN for the SDK's entry point, whose real work goes to the SDK's hidden native payment core
 * (not available here). Only the members the app calls. It authenticates through the app's
 * MerchantAuthenticationService (declared in the manifest) to get a session, keeps an installation
 * id, and answers the app's nexo requests (payment, reversal, diagnosis) with nexo responses
 * computed from them; payment results reach the app through the launcher it registered. The SDK's
 * own setup and logging steps (pos.SetupLambda, StateObserver, IpcLogForwarder) find here the
 * setup lock and state, the IPC logger and the client bound to the SDK's service.
 */
object InPersonPayments {

    data class ReversalResult(val data: String)

    data class DiagnosisResult(val data: String)

    private const val EXTRA_NEXO_REQUEST = "com.adyen.ipp.api.NEXO_REQUEST"
    private const val EXTRA_PAYMENT_RESULT = "com.adyen.ipp.api.PAYMENT_RESULT"
    private const val EXTRA_PAYMENT_SUCCESS = "com.adyen.ipp.api.PAYMENT_SUCCESS"

    var appContext: Context? = null
    private var authenticationProvider: AuthenticationProvider? = null
    private var session: String? = null
    private val references = AtomicLong(System.currentTimeMillis())

    /** PSP reference of each approved payment -> whether it has been reversed. */
    private val payments = mutableMapOf<String, Boolean>()

    /** Stands for the SDK's payment screen: a launch runs the transaction and returns its result. */
    private val paymentScreen = object : ActivityResultRegistry() {
        // Runs the payment synchronously on the launching thread and dispatches RESULT_OK straight
        // away. A request without the nexo extra throws here instead of yielding a cancelled
        // result, and that exception comes back as a failed Result from performTransaction, since
        // launch runs inside its runCatching.
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            val response = payment(JSONObject((input as Intent).getStringExtra(EXTRA_NEXO_REQUEST)!!))
            val approved = response.getJSONObject("SaleToPOIResponse").getJSONObject("PaymentResponse")
                .getJSONObject("Response").getString("Result") == "Success"
            dispatchResult(requestCode, Activity.RESULT_OK, Intent()
                .putExtra(EXTRA_PAYMENT_RESULT, encode(response))
                .putExtra(EXTRA_PAYMENT_SUCCESS, approved))
        }
    }

    fun registerForPaymentResult(
        caller: ActivityResultCaller,
        callback: (Result<PaymentResult>) -> Unit,
    ): ActivityResultLauncher<Intent> {
        start((caller as Context).applicationContext)
        return caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), paymentScreen) { result ->
            val data = result.data?.getStringExtra(EXTRA_PAYMENT_RESULT)
            callback(
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    Result.success(PaymentResult(result.data!!.getBooleanExtra(EXTRA_PAYMENT_SUCCESS, false), data))
                } else {
                    Result.failure(IllegalStateException("Pago cancelado."))
                }
            )
        }
    }

    /** A new app process starts with no session. */
    private fun start(context: Context) {
        if (appContext !== context) {
            appContext = context
            authenticationProvider = null
            session = null
            payments.clear()
        }
    }

    /** Finds the app's MerchantAuthenticationService and authenticates through it. */
    internal suspend fun initialize(context: Context): InitializationState {
        start(context.applicationContext)
        if (session != null) return InitializationState.SuccessfulInitialization
        return try {
            authenticationProvider = authenticationProvider ?: bindAuthenticationService(context.applicationContext)
                ?: return InitializationState.FailedInitialization(listOf(InitializationFailure.AuthenticationServiceNotFound))
            authenticate()
            InitializationState.SuccessfulInitialization
        } catch (e: Exception) {
            InitializationState.FailedInitialization(listOf(InitializationFailure(e.message, e)))
        }
    }

    private suspend fun bindAuthenticationService(context: Context): AuthenticationProvider? {
        val service = findAuthService(context) ?: return null
        return suspendCancellableCoroutine { continuation ->
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    continuation.resume((binder as? MerchantAuthenticationService.ProviderBinder)?.authenticationProvider)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    authenticationProvider = null
                }
            }
            if (!context.bindService(service, connection, Context.BIND_AUTO_CREATE)) {
                continuation.resume(null)
            }
        }
    }

    /** Hands a fresh setup token to the app's provider; the session is the sdkData it returns. */
    private suspend fun authenticate(): String {
        val provider = authenticationProvider ?: throw IppNotInitializedException("The SDK is not initialized.")
        val setupToken = encode(JSONObject().put("installationId", installationId()).put("nonce", UUID.randomUUID().toString()))
        val sdkData = withContext(Dispatchers.IO) { provider.authenticate(setupToken).sdkData }
        require(sdkData.isNotBlank()) { "Empty session data" }
        session = sdkData
        return sdkData
    }

    private suspend fun ensureSession(): String = session ?: authenticate()

    suspend fun performTransaction(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        paymentInterface: PaymentInterface<*>,
        transactionRequest: TransactionRequest,
    ): Result<Unit> = runCatching {
        ensureSession()
        launcher.launch(Intent().putExtra(EXTRA_NEXO_REQUEST, transactionRequest.nexoRequest))
    }

    suspend fun getPaymentInterface(type: PaymentInterfaceType): Result<PaymentInterface<*>> = runCatching {
        ensureSession()
        when (type) {
            is PaymentInterfaceType.TapToPayInterfaceType -> TapToPayPaymentInterface()
            is PaymentInterfaceType.CardReaderInterfaceType -> CardReaderPaymentInterface(type, type.deviceId)
        }
    }

    suspend fun performReversal(request: TransactionReversalRequest): Result<ReversalResult> = runCatching {
        ensureSession()
        ReversalResult(encode(reversal(JSONObject(request.nexoRequest))))
    }

    suspend fun warmUp(): Result<Unit> = runCatching { ensureSession(); Unit }

    suspend fun clearSession(): Result<Unit> = runCatching { session = null }

    suspend fun getInstallationId(): Result<String?> = runCatching { installationId() }

    suspend fun performDiagnosis(request: DiagnosisRequest): Result<DiagnosisResult> = runCatching {
        // Attestation needs the backend: it holds when a session can be had.
        val attested = runCatching { ensureSession() }.isSuccess
        val header = JSONObject(request.payload).getJSONObject("SaleToPOIRequest").getJSONObject("MessageHeader")
        val status = JSONObject().put("status", if (attested) "valid" else "failed").put("resolvableIssues", JSONArray())
        val additional = "terminalId=" + url(header.optString("POIID")) + "&attestationStatus=" + url(encode(status))
        DiagnosisResult(encode(JSONObject().put("SaleToPOIResponse", JSONObject()
            .put("MessageHeader", responseHeader(header))
            .put("DiagnosisResponse", JSONObject()
                .put("Response", JSONObject().put("Result", "Success").put("AdditionalResponse", additional))
                .put("POIStatus", JSONObject().put("GlobalStatus", "OK").put("CommunicationOKFlag", attested))))))
    }

    /** The installation id, created once and kept in the app's preferences. */
    private fun installationId(): String {
        val preferences = (appContext ?: throw IppNotInitializedException("The SDK is not initialized."))
            .getSharedPreferences("com.adyen.ipp.installation", Context.MODE_PRIVATE)
        return preferences.getString("installationId", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("installationId", it).apply() }
    }

    private fun payment(nexo: JSONObject): JSONObject {
        val request = nexo.getJSONObject("SaleToPOIRequest")
        val header = request.getJSONObject("MessageHeader")
        val payment = request.getJSONObject("PaymentRequest")
        val amounts = payment.getJSONObject("PaymentTransaction").getJSONObject("AmountsReq")
        val amount = amounts.getDouble("RequestedAmount")
        val currency = amounts.getString("Currency")
        val refund = payment.optJSONObject("PaymentData")?.optString("PaymentType") == "Refund"
        // Approval depends only on the request. A POIID other than this installation id gives
        // NotAllowed, and a non-positive amount or a currency code that is not three characters
        // long gives MessageFormat; no card or network takes part. For example, 12.50 EUR with the
        // matching POIID succeeds.
        val error = when {
            header.optString("POIID") != installationId() -> "NotAllowed"
            amount <= 0 || currency.length != 3 -> "MessageFormat"
            else -> null
        }
        val now = timeStamp()
        val psp = nextReference()
        val tender = "T" + installationId().take(8) + psp.takeLast(6)
        val alias = "K" + sha256(installationId()).take(12)
        val additional = JSONObject().put("pspReference", psp).put("alias", alias)
            .put("txdate", now.take(10)).put("txtime", now.substring(11, 19))
            .put("additionalData", JSONObject().put("alias", alias))
        if (error != null) additional.put("refusalReason", error)
        val result = JSONObject()
            .put("Response", JSONObject().put("Result", if (error == null) "Success" else "Failure")
                .put("ErrorCondition", error ?: "").put("AdditionalResponse", encode(additional)))
            .put("SaleData", JSONObject().put("SaleTransactionID", payment.getJSONObject("SaleData").getJSONObject("SaleTransactionID")))
            .put("POIData", JSONObject().put("POITransactionID", JSONObject().put("TransactionID", "$tender.$psp").put("TimeStamp", now)))
        if (error == null) {
            payments[psp] = false
            // A refund moves the money back: its authorized amount is negative.
            val authorized = if (refund) -amount else amount
            result.put("PaymentResult", JSONObject()
                .put("AmountsResp", JSONObject().put("AuthorizedAmount", authorized).put("Currency", currency))
                .put("OnlineFlag", true)
                .put("AuthenticationMethod", JSONArray().put(if (amount > 50) "OnlinePIN" else "NoAuthentication"))
                .put("PaymentInstrumentData", JSONObject().put("PaymentInstrumentType", "Card")
                    .put("CardData", JSONObject().put("EntryMode", JSONArray().put("Contactless")).put("MaskedPan", "XXXXXXXXXXXX" + alias.takeLast(4))))
                .put("PaymentAcquirerData", JSONObject().put("AcquirerPOIID", header.optString("POIID"))
                    .put("AcquirerTransactionID", JSONObject().put("TransactionID", psp).put("TimeStamp", now))))
                .put("PaymentReceipt", receipt(listOf(
                    "Fecha" to now.take(10),
                    if (refund) "Devolución" to "%.2f %s".format(Locale.ROOT, amount, currency) else "Total" to "%.2f %s".format(Locale.ROOT, amount, currency),
                    "Referencia" to psp,
                    "Resultado" to "APROBADA",
                )))
        }
        return JSONObject().put("SaleToPOIResponse", JSONObject()
            .put("MessageHeader", responseHeader(header))
            .put("PaymentResponse", result))
    }

    private fun reversal(nexo: JSONObject): JSONObject {
        val request = nexo.getJSONObject("SaleToPOIRequest")
        val header = request.getJSONObject("MessageHeader")
        val original = request.getJSONObject("ReversalRequest").getJSONObject("OriginalPOITransaction")
            .getJSONObject("POITransactionID").getString("TransactionID")
        val originalPsp = original.substringAfter('.')
        // A reversal succeeds only once for each PSP reference paid in this process: an unknown
        // reference gives NotFound, and a second reversal gives NotAllowed. The reference is the
        // part after the first dot of the "tender.psp" transaction id.
        val error = when (payments[originalPsp]) {
            null -> "NotFound"
            true -> "NotAllowed"
            false -> null
        }
        val now = timeStamp()
        val psp = nextReference()
        if (error == null) payments[originalPsp] = true
        val additional = JSONObject().put("pspReference", psp).put("originalPspReference", originalPsp)
        if (error != null) additional.put("refusalReason", error)
        return JSONObject().put("SaleToPOIResponse", JSONObject()
            .put("MessageHeader", responseHeader(header))
            .put("ReversalResponse", JSONObject()
                .put("Response", JSONObject().put("Result", if (error == null) "Success" else "Failure")
                    .put("ErrorCondition", error ?: "").put("AdditionalResponse", encode(additional)))
                .put("POIData", JSONObject().put("POITransactionID", JSONObject()
                    .put("TransactionID", original.substringBefore('.') + "." + psp).put("TimeStamp", now)))
                .put("PaymentReceipt", receipt(listOf("Fecha" to now.take(10), "Anulación" to originalPsp, "Referencia" to psp)))))
    }

    val setupMutex = Mutex()

    var isInitialized = false

    var authServiceIntent: Intent? = null

    var stateObserver: Job? = null

    val initializationStateFlow = MutableStateFlow<InitializationState>(InitializationState.AwaitingInitialization)

    val logger: IpcLogger by lazy { DefaultIpcLogger(CoroutineScope(SupervisorJob() + Dispatchers.Default)) }

    /** The app's MerchantAuthenticationService (declared in its manifest), or null. */
    fun findAuthService(context: Context): Intent? =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES).services.orEmpty()
            .firstOrNull { info -> runCatching { MerchantAuthenticationService::class.java.isAssignableFrom(Class.forName(info.name)) }.getOrDefault(false) }
            ?.let { Intent().setClassName(context, it.name) }

    /** Setup's requirements: the app declares the SDK's service. */
    fun initializationRequirementsFactory(context: Context) = InitializationRequirements(context)

    class InitializationRequirements(private val context: Context) {
        suspend fun performChecks(): List<InitializationFailure> =
            if (context.packageManager.queryIntentServices(Intent(context, InPersonPaymentsService::class.java), 0).isEmpty()) {
                listOf(InitializationFailure("InPersonPaymentsService is not declared in the app"))
            } else emptyList()
    }

    /** The client bound to the SDK's service; it forwards the IPC logs there. */
    val serviceClient = ServiceClient()

    class ServiceClient {
        val state = MutableStateFlow(BindingContract.BindingState.Disconnected)
        var service: InPersonPaymentsRemote? = null

        suspend fun sendLog(log: IpcLogger.IpcRemoteLog) {
            service?.sendLog(log)
        }
    }

    fun launchInitializationServices() {
        serviceClient.state.value = BindingContract.BindingState.Connecting
        // No Android service is bound here. The state moves to Connected at once and the remote is
        // looked up in IppContainer, so withInitializedService goes ahead as soon as this has run.
        serviceClient.service = provideDependency(IppContainer, InPersonPaymentsRemote::class, "", Container.Direction.Downwards)
        serviceClient.state.value = BindingContract.BindingState.Connected
    }

    /** The SDK's service once bound: its initialization state, and initializing it. */
    class InitializedService(private val context: Context) {
        val state = MutableStateFlow(ServiceState(InitializationState.AwaitingInitialization))

        suspend fun initialize() {
            state.value = ServiceState(InPersonPayments.initialize(context))
        }
    }

    class ServiceState(private val state: InitializationState) {
        fun asInPersonPaymentsState(): InitializationState = state
    }

    suspend fun withInitializedService(block: suspend (InitializedService) -> Unit) {
        serviceClient.state.first { it == BindingContract.BindingState.Connected }
        block(initializedService ?: InitializedService(appContext!!).also { initializedService = it })
    }

    private var initializedService: InitializedService? = null

    /** The payment interfaces, verification and registration follow the service's state; the stand-in keeps none. */
    fun paymentIfaceFactory(client: InitializedService, state: InitializationState, scope: CoroutineScope) = Unit

    fun verificationFactory(client: InitializedService, state: InitializationState, scope: CoroutineScope) = Unit

    fun registrationFactory(client: InitializedService, state: InitializationState, scope: CoroutineScope) = Unit

    private fun responseHeader(request: JSONObject) = JSONObject(request.toString()).put("MessageType", "Response")

    private fun receipt(lines: List<Pair<String, String>>) = JSONArray().put(JSONObject()
        .put("DocumentQualifier", "CashierReceipt")
        .put("OutputContent", JSONObject().put("OutputFormat", "Text").put("OutputText", JSONArray().apply {
            lines.forEach { (name, value) -> put(JSONObject().put("Text", "name=${url(name)}&value=${url(value)}&key=${url(name.lowercase())}")) }
        })))

    private fun nextReference() = references.incrementAndGet().toString().padStart(16, '0').takeLast(16)

    private fun timeStamp() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT).format(Date())

    private fun encode(json: JSONObject) = Base64.encodeToString(json.toString().toByteArray(), Base64.NO_WRAP)

    private fun url(text: String) = URLEncoder.encode(text, "UTF-8")

    private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
