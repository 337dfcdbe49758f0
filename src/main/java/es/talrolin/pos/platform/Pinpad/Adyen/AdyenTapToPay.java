/*
 * Drives card payments, referenced refunds and unreferenced refunds through an Adyen Tap to Pay
 * bridge for a Cordova plugin, and answers JavaScript through CallbackContext.
 * registerPaymentLauncher must succeed first, because configure refuses to run while
 * paymentLauncherRegistrationError is non-null. configure then loads the XML settings, initialises
 * the SDK, asks the session store to clear the session, fetches the installation id and runs
 * device diagnosis. pay, refund and unreferencedRefund build a JSON payload with MessageFactory
 * and block on the bridge's Future on Cordova's thread pool. They then parse the reply with Gson
 * and answer with TransactionId, XmlDetails and TransactionType, or with an error text.
 * installationId, configured and the launcher error are volatile because thread-pool tasks write
 * them and other threads read them.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import android.Manifest;

import com.google.gson.Gson;

import es.talrolin.pos.platform.Common.PayloadDecoder;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.PaymentAcquirerData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ResponseData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ReversalResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.TransactionResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.PaymentRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.PaymentResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.ReversalPaymentResponse;
import es.talrolin.pos.platform.Pinpad.IPinpad;
import es.talrolin.pos.platform.Pinpad.Transaction;
import es.talrolin.pos.platform.Pinpad.TransactionType;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutionException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación de IPinpad para Adyen Tap to Pay.
 */
public class AdyenTapToPay implements IPinpad {

    /**
     * Shared by every method and by the error helpers; getClass() makes log lines carry the
     * runtime subclass name.
     */
    protected final Logger logger = LoggerFactory.getLogger(getClass());
    // ── Campos ──
    protected final CordovaInterface cordova;
    protected final Gson gson;
    private final MessageFactory messageFactory;
    private final AdyenDiagnosisService diagnosisService;
    /**
     * Built from the Android context and this logger; configure asks it to clear the session for
     * the configured merchant account and store.
     */
    protected final AdyenSessionContextStore sessionContextStore;

    /**
     * Empty until configure fetches it from the bridge in step 4; the payload builders and
     * runDeviceDiagnosis throw while it is blank, so no transaction can be built before that step.
     */
    protected volatile String installationId;
    /**
     * Non-null means the payment launcher is not ready. It starts with a placeholder text, so
     * configure fails until registerPaymentLauncher succeeds and sets it to null.
     */
    protected volatile String paymentLauncherRegistrationError;
    /**
     * Reset to false at the start of each configure and set to true only in the no-issues
     * diagnosis callback; warmUp skips its work while it is false.
     */
    protected volatile boolean configured;

    /**
     * Assigned only by configure; currency() reads it, so building a sale or refund payload
     * depends on a prior configure having loaded it.
     */
    private AdyenTapToPayConfig config;

    /**
     * The starting values leave the object unconfigured, with no installation id and a pending
     * launcher error.
     */
    public AdyenTapToPay(CordovaInterface cordova) {
        this.cordova = cordova;
        this.gson = new Gson();
        this.messageFactory = new MessageFactory(cordova.getContext());
        this.diagnosisService = new AdyenDiagnosisService(gson, messageFactory);
        this.sessionContextStore = new AdyenSessionContextStore(cordova.getContext(), logger);
        this.installationId = "";
        this.paymentLauncherRegistrationError = "payment launcher no registrado";
        this.configured = false;
    }

    // ═══ configure ═══════════════════════════════════════════════

    @Override
    public void configure(JSONArray args, CallbackContext callbackContext) {
        // All of configure runs on Cordova's thread pool because each step blocks on a Future
        // through get().
        cordova.getThreadPool().execute(() -> {
            try {
                // Cleared first so that a reconfigure which fails or finds diagnosis issues leaves
                // the pinpad marked unconfigured, which also blocks warmUp.
                configured = false;
                // Stops before touching the SDK when registerPaymentLauncher never succeeded, and
                // shows the stored detail, e.g. the ABI text set when native libraries are
                // missing.
                if (paymentLauncherRegistrationError != null) {
                    callbackContext.error(
                            "No se pudo completar correctamente el arranque del lector de tarjetas. " +
                                    "Cierre y vuelva a abrir la aplicación para reintentar.\n\n" +
                                    "Detalle técnico: " + paymentLauncherRegistrationError
                    );
                    return;
                }

                // 1) Parsear config del XML y configurar AdyenSDKAuthenticationService
                config = AdyenTapToPayConfig.load(args.getString(0));
                AdyenSDKAuthenticationService.configure(
                        config.getMerchantAccount(), config.getApiKey(),
                        config.getStore(), config.getSessionsUrl());

                // 2) Inicializar SDK.
                AdyenSDKBridge.ensureInitialized(cordova.getActivity(), cordova.getContext()).get();

                // 3) Limpiar sesión si es necesario.
                sessionContextStore.clearSessionIfNeeded(cordova.getActivity(), config.getMerchantAccount(), config.getStore());

                // 4) Obtener InstallationId (necesario para diagnosis)
                installationId = AdyenSDKBridge.getInstallationId(cordova.getActivity()).get();

                // 5) Diagnosis
                diagnosisService.diagnoseDevice(
                        cordova.getActivity(),
                        installationId,
                        () -> {
                            // Only this path sets configured. When diagnosis reports issues, the
                            // callback gets the issue text and configured stays false.
                            configured = true;
                            callbackContext.success();
                        },
                        issues -> callbackContext.error(
                                AdyenDiagnosisService.buildAttestationIssuesMessage(issues)
                        )
                );
            } catch (Throwable e) {
                // Catches Throwable so that linkage errors from the SDK also reach JavaScript; an
                // ExecutionException from get() is unwrapped to its cause first.
                reportError(callbackContext, "No se pudo inicializar Tap to Pay", normalizeThrowable(e));
            }
        });
    }

    // ═══ registerPaymentLauncher ═════════════════════════════════

    /**
     * Prepara el payment launcher de Adyen.
     * Si el SDK no está disponible no rompe el arranque: solo fija un error diferido
     * que se propaga en configure().
     */
    public void registerPaymentLauncher() {
        // Reset to the placeholder before trying, so a failed re-registration never leaves an
        // earlier null in place.
        paymentLauncherRegistrationError = "payment launcher no registrado";
        try {
            AdyenSDKBridge.preparePaymentLauncher(cordova.getActivity()).get();
            paymentLauncherRegistrationError = null;
            logger.info("Payment launcher de Adyen Tap to Pay preparado");
        } catch (Throwable e) {
            Throwable normalized = normalizeThrowable(e);
            // Missing native libraries or SDK classes are only logged as a warning and stored as a
            // fixed user-facing text; configure later shows that text.
            if (isSdkUnavailable(normalized)) {
                paymentLauncherRegistrationError = "Adyen POS Mobile no disponible en este dispositivo. Revise ABI/librerías nativas.";
                logger.warn("SDK Adyen Tap to Pay no disponible en runtime", normalized);
            } else {
                // Other failures store the exception message, or String.valueOf of the throwable
                // when the message is null, and are logged as errors.
                paymentLauncherRegistrationError = normalized != null && normalized.getMessage() != null
                        ? normalized.getMessage() : String.valueOf(normalized);
                reportError("No se pudo preparar payment launcher de Adyen Tap to Pay", normalized);
            }
        }
    }

    // ═══ pay ══════════════════════════════════════════════════════

    @Override
    public void pay(JSONArray args, CallbackContext callbackContext) {
        cordova.getThreadPool().execute(() -> executePay(args, callbackContext));
    }

    /**
     * args holds the amount at index 0, a JSON string with transactionType, posReference,
     * userReference and relatedTransactionXmlDetails at index 1, and the service URL at index 2.
     * Any missing key throws JSONException, which the catch reports.
     */
    private void executePay(JSONArray args, CallbackContext callbackContext) {
        try {
            double amount = args.getDouble(0);
            JSONObject jsonMeta = new JSONObject(args.getString(1));
            String transactionType = jsonMeta.getString("transactionType");
            String posReference = jsonMeta.getString("posReference");
            String userReference = jsonMeta.getString("userReference");
            String relatedXml = jsonMeta.getString("relatedTransactionXmlDetails");

            MetadataInfo metadata = new MetadataInfo(transactionType, posReference, userReference, "", relatedXml);
            String serviceUrl = args.getString(2);
            // pay does not force the sign: a non-negative amount builds a sale request, and a
            // negative value would build a refund request.
            String payloadJson = buildTransactionPayload(amount, metadata, metadata.getPosReference(), serviceUrl);

            // Blocks this pool thread until the bridge completes the card interaction.
            String bridgeResponse = AdyenSDKBridge.payTapToPay(
                    cordova.getActivity(), cordova.getContext(), payloadJson).get();
            // The length expression logs 0 instead of throwing when the bridge returned null.
            logger.debug("Adyen TapToPay pay bridge response raw (len={}): {}", bridgeResponse != null ? bridgeResponse.length() : 0, bridgeResponse);
            handlePaymentSuccess(bridgeResponse, callbackContext);

        } catch (Throwable e) {
            reportError(callbackContext, "Error en pago Adyen Tap to Pay", normalizeThrowable(e));
        }
    }

    // ═══ refund ══════════════════════════════════════════════════

    @Override
    public void refund(JSONArray args, CallbackContext callbackContext) {
        cordova.getThreadPool().execute(() -> {
            try {
                // Only args index 1 is read. relatedTransactionXmlDetails is required here, unlike
                // in unreferencedRefund, and buildRefundPayload and notifyRefundSuccess both use
                // metadata.getRelatedTransactionReference().
                JSONObject jsonMeta = new JSONObject(args.getString(1));
                String transactionType = jsonMeta.getString("transactionType");
                String posReference = jsonMeta.getString("posReference");
                String userReference = jsonMeta.getString("userReference");
                String relatedXml = jsonMeta.getString("relatedTransactionXmlDetails");

                MetadataInfo metadata = new MetadataInfo(transactionType, posReference, userReference, "", relatedXml);
                String payloadJson = buildRefundPayload(metadata);

                // Unlike pay, the reversal goes through AdyenSDKBridge.refund and is given only
                // the activity.
                String bridgeResponse = AdyenSDKBridge.refund(cordova.getActivity(), payloadJson).get();
                logger.debug("Adyen TapToPay refund bridge response raw (len={}): {}", bridgeResponse != null ? bridgeResponse.length() : 0, bridgeResponse);
                // metadata is passed on so the success JSON can carry the related transaction
                // reference in its XmlDetails.
                handleRefundSuccess(bridgeResponse, metadata, callbackContext);

            } catch (Throwable e) {
                reportError(callbackContext, "Error en devolución Adyen Tap to Pay", normalizeThrowable(e));
            }
        });
    }

    // ═══ unreferencedRefund ══════════════════════════════════════

    @Override
    public void unreferencedRefund(JSONArray args, CallbackContext callbackContext) {
        cordova.getThreadPool().execute(() -> executeUnreferencedRefund(args, callbackContext));
    }

    private void executeUnreferencedRefund(JSONArray args, CallbackContext callbackContext) {
        try {
            // Math.abs makes the sign of the caller's amount irrelevant, e.g. 12.5 and -12.5 both
            // become 12.5 here and then -12.5 in the payload.
            double amount = Math.abs(args.getDouble(0));

            // Construir metadata a partir del JSON recibido
            JSONObject jsonMeta = new JSONObject(args.getString(1));
            String transactionType = jsonMeta.getString("transactionType");
            String posReference = jsonMeta.getString("posReference");
            String userReference = jsonMeta.getString("userReference");
            // Optional here: a missing key becomes an empty string instead of a JSONException.
            String relatedXml = jsonMeta.has("relatedTransactionXmlDetails")
                    ? jsonMeta.getString("relatedTransactionXmlDetails") : "";
            MetadataInfo metadata = new MetadataInfo(transactionType, posReference, userReference, "", relatedXml);

            String serviceUrl = args.getString(2);

            // importe negativo = mensaje de devolución (sin referenciar la operación original)
            String payloadJson = buildTransactionPayload(-amount, metadata, metadata.getPosReference(), serviceUrl);

            String bridgeResponse = AdyenSDKBridge.payTapToPay(
                    cordova.getActivity(), cordova.getContext(), payloadJson).get();
            logger.debug("Adyen TapToPay unreferenced refund bridge response raw (len={}): {}", bridgeResponse != null ? bridgeResponse.length() : 0, bridgeResponse);
            // The reply is parsed as a PaymentResponse, the same shape as a sale reply, so it
            // shares handlePaymentSuccess.
            handlePaymentSuccess(bridgeResponse, callbackContext);

        } catch (Throwable e) {
            reportError(callbackContext, "Error en devolución no referenciada Adyen Tap to Pay", normalizeThrowable(e));
        }
    }

    // ═══ registerUndoFailure ═════════════════════════════════════

    @Override
    public void registerUndoFailure(JSONArray args, CallbackContext callbackContext) {
        // Runs on the caller's thread, not the pool, since it only parses and logs.
        try {
            StringBuilder log = new StringBuilder();
            log.append("El usuario acepta que no se cancelen las siguientes operaciones:\n");
            // Each array entry is a JSON string shaped like a success result; its XmlDetails is
            // parsed back into a TransactionReference.
            for (int i = 0; i < args.length(); i++) {
                JSONObject obj = new JSONObject(args.getString(i));
                TransactionReference transactionReference = TransactionReference.create(obj.getString("XmlDetails"));
                log.append(String.format("  Transaction: %s Importe: %s\n",
                        transactionReference.getPspReference(), transactionReference.getAmount() / 100.0));
            }
            // Logged at error level; an empty array still logs the header line and answers
            // success.
            logger.error(log.toString());
            callbackContext.success();
        } catch (Throwable e) {
            reportError(callbackContext, "Error al registrar las operaciones que no cancela el usuario", normalizeThrowable(e));
        }
    }

    // ═══ showAdvancedOptions ═════════════════════════════════════

    @Override
    public void showAdvancedOptions(CallbackContext callbackContext) {
        // Always fails, because this pinpad offers no advanced settings.
        callbackContext.error("Este terminal no tiene configuraciones avanzadas disponibles.");
    }

    // ═══ getRequiredPermissions ══════════════════════════════════

    @Override
    public String[] getRequiredPermissions() {
        return new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.NFC
        };
    }

    // ═══ Warm-up ═════════════════════════════════════════════════

    public void warmUp() {
        // Checked on the caller's thread before scheduling; configured is volatile, so a value set
        // on a pool thread by configure is visible here.
        if (!configured) {
            logger.debug("Warm-up Tap to Pay omitido: configure() no completado.");
            return;
        }
        cordova.getThreadPool().execute(() -> {
            try {
                AdyenSDKBridge.warmUp(cordova.getActivity()).get();
                logger.info("Adyen Tap to Pay warm-up ejecutado");
            } catch (Throwable e) {
                // Uses the log-only overload: warmUp has no callback, so its failures never reach
                // JavaScript.
                reportError("No se pudo ejecutar warm-up de Adyen Tap to Pay", normalizeThrowable(e));
            }
        });
    }

    // ═══ Helpers de error ════════════════════════════════════════

    protected void reportError(CallbackContext callbackContext, String message, Throwable throwable) {
        logger.error(message, throwable);
        // The callback text is the message alone when the throwable is null or its message is
        // blank, and "message: detail" otherwise, e.g. "Error en pago Adyen Tap to Pay: timeout".
        String throwableMessage = throwable != null ? throwable.getMessage() : null;
        if (throwableMessage == null || throwableMessage.isBlank()) {
            callbackContext.error(message);
        } else {
            callbackContext.error(message + ": " + throwableMessage);
        }
    }

    /**
     * Log-only variant for paths without a CallbackContext, here registerPaymentLauncher and
     * warmUp.
     */
    private void reportError(String message, Throwable throwable) {
        logger.error(message, throwable);
    }

    // ═══ Payload builders ════════════════════════════════════════

    /** AdyenNYC1 reads the currency from its own settings. */
    protected String currency() {
        // config is null until configure loads it, so this throws NullPointerException before
        // then; afterwards it returns the settings currency or EUR.
        return config.getCurrency();
    }

    protected String buildTransactionPayload(double amount, MetadataInfo metadata,
                                           String posReference, String serviceUrl)
            throws java.io.UnsupportedEncodingException {
        // Stops a request from being built before configure fetched the installation id, which
        // every request carries.
        if (installationId.isBlank()) {
            throw new IllegalStateException(
                    "InstallationId no disponible. No se ha inicializado correctamente el SDK.");
        }
        PaymentRequest request;
        // The sign selects the message: zero or positive builds a sale, and a negative amount
        // builds a refund of its absolute value, e.g. -12.5 becomes a refund of 12.5.
        if (amount >= 0) {
            // Each request gets a fresh id from Transaction.createId(10); the caller's
            // posReference is passed separately from metadata.
            request = messageFactory.sale(
                    Transaction.createId(10), serviceUrl, posReference,
                    installationId, amount, currency(), metadata);
        } else {
            request = messageFactory.refund(
                    Transaction.createId(10), serviceUrl, posReference,
                    installationId, Math.abs(amount), currency(), metadata);
        }
        // This JSON string, produced by the shared Gson instance, is what the bridge receives.
        return gson.toJson(request);
    }

    protected String buildRefundPayload(MetadataInfo metadata) {
        if (installationId.isBlank()) {
            throw new IllegalStateException(
                    "InstallationId no disponible. No se ha inicializado correctamente el SDK.");
        }
        // A reversal carries no amount or currency, only a new id, the installation id and the
        // related transaction reference.
        return gson.toJson(messageFactory.reversal(
                Transaction.createId(10), installationId, metadata.getRelatedTransactionReference()));
    }

    // ═══ Response handlers ═══════════════════════════════════════

    private void handlePaymentSuccess(String bridgeResponse, CallbackContext callbackContext) {
        try {
            // The bridge reply goes through PayloadDecoder.decodeBase64OrRaw before Gson parsing;
            // a missing SaleToPOIResponse or PaymentResponse throws and ends in the catch below.
            String rawResponse = PayloadDecoder.decodeBase64OrRaw(bridgeResponse);
            logger.debug("Adyen TapToPay pay decoded response: {}", rawResponse);
            PaymentResponse paymentResponse = gson.fromJson(rawResponse, PaymentResponse.class);
            TransactionResponse transactionResponse = paymentResponse.getSaleToPOIResponse().getPaymentResponse();

            ResponseData responseData = transactionResponse.getResponse();
            // An absent Response block gets a fixed error text instead of a null dereference.
            if (responseData == null) {
                callbackContext.error("Respuesta de pago inválida.");
                return;
            }

            logger.debug("Adyen TapToPay pay parsed response: result={}, errorCondition={}, additionalResponse={}",
                    responseData.getResult(), responseData.getErrorCondition(),
                    responseData.buildAdditionalResponse().getRawDecoded());

            // Compared with "success" ignoring case; any other result goes to notifyStatusError,
            // and a null result throws and is reported by the catch.
            if (!responseData.getResult().equalsIgnoreCase("success")) {
                notifyStatusError(callbackContext, responseData);
                return;
            }

            notifySuccess(callbackContext, paymentResponse.getSaleToPOIResponse().getPaymentResponse());
        } catch (Throwable e) {
            reportError(callbackContext, "Error procesando respuesta de pago", normalizeThrowable(e));
        }
    }

    private void handleRefundSuccess(String bridgeResponse, MetadataInfo metadata,
                                     CallbackContext callbackContext) {
        try {
            // Same flow as handlePaymentSuccess, but the reply is parsed as a reversal whose
            // result sits under ReversalResponse.
            String rawResponse = PayloadDecoder.decodeBase64OrRaw(bridgeResponse);
            logger.debug("Adyen TapToPay refund decoded response: {}", rawResponse);
            ReversalPaymentResponse reversalPayment = gson.fromJson(rawResponse, ReversalPaymentResponse.class);
            ReversalResponse reversalResponse = reversalPayment.getSaleToPOIResponse().getReversalResponse();

            ResponseData responseData = reversalResponse.getResponse();
            if (responseData == null) {
                callbackContext.error("Respuesta de devolución inválida.");
                return;
            }

            logger.debug("Adyen TapToPay refund parsed response: result={}, errorCondition={}, additionalResponse={}",
                    responseData.getResult(), responseData.getErrorCondition(),
                    responseData.buildAdditionalResponse().getRawDecoded());

            if (!responseData.getResult().equalsIgnoreCase("success")) {
                notifyStatusError(callbackContext, responseData);
                return;
            }

            // metadata supplies the related transaction reference for the refund XML.
            notifyRefundSuccess(callbackContext, reversalResponse, metadata);
        } catch (Throwable e) {
            reportError(callbackContext, "Error procesando respuesta de devolución", normalizeThrowable(e));
        }
    }

    // ── Exception helpers ──

    private Throwable unwrapExecutionCause(ExecutionException e) {
        // Falls back to the ExecutionException itself when it has no cause, so a non-null input
        // never yields null.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    /**
     * Strips one level of the ExecutionException wrapper that Future.get() adds, so messages show
     * the bridge's own error. An InterruptedException also restores the thread's interrupt flag,
     * which catching it had cleared.
     */
    protected Throwable normalizeThrowable(Throwable throwable) {
        Throwable current = throwable;
        if (current instanceof ExecutionException) {
            current = unwrapExecutionCause((ExecutionException) current);
        }
        if (current instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        return current;
    }

    private boolean isSdkUnavailable(Throwable throwable) {
        Throwable current = throwable;
        // Walks the whole cause chain, so a linkage error wrapped in other exceptions is still
        // recognised.
        while (current != null) {
            if (current instanceof UnsatisfiedLinkError
                    || current instanceof NoClassDefFoundError
                    || current instanceof ClassNotFoundException) {
                return true;
            }
            current = current.getCause();
        }
        return false;
    }

    // ── Notify helpers ──

    /** The TransactionType answered with each transaction; AdyenNYC1 answers its own. */
    protected TransactionType transactionType() {
        // Its ordinal is what the success JSON sends as TransactionType, so reordering the enum
        // changes the number the caller receives.
        return TransactionType.AdyenTapToPay;
    }

    protected void notifySuccess(CallbackContext callbackContext, TransactionResponse transactionResponse)
            throws JSONException, ParserConfigurationException, TransformerException, UnsupportedEncodingException {
        // TransactionId comes from the acquirer data of the payment result. XmlDetails is the
        // serialised TransactionData, and registerUndoFailure reads XmlDetails of this form back.
        PaymentAcquirerData paymentAcquirerData = transactionResponse.getPaymentResult().getPaymentAcquirerData();
        JSONObject json = new JSONObject()
                .put("TransactionId", paymentAcquirerData.getAcquirerTransactionID().getTransactionID())
                .put("XmlDetails", TransactionData.createFromTransaction(transactionResponse).toXml())
                .put("TransactionType", transactionType().ordinal());
        callbackContext.success(json);
    }

    protected void notifyRefundSuccess(CallbackContext callbackContext, ReversalResponse reversalResponse, MetadataInfo metadata)
            throws JSONException, ParserConfigurationException, TransformerException, UnsupportedEncodingException {
        JSONObject json = new JSONObject()
                .put("TransactionId", reversalResponse.getPOIData().getPoiTransactionID().getTransactionID())
                .put("XmlDetails", TransactionData.createFromReferenceRefund(reversalResponse, metadata.getRelatedTransactionReference()).toXml())
                .put("TransactionType", transactionType().ordinal());
        callbackContext.success(json);
    }

    private void notifyStatusError(CallbackContext callbackContext, ResponseData responseData) {
        String result = responseData.getResult();
        String errorCondition = responseData.getErrorCondition();
        String additionalResponse = responseData.buildAdditionalResponse().getRawDecoded();

        logger.warn("No se ha podido completar la operación con Adyen Tap to Pay. Result: {}. ErrorCondition: {}. AdditionalResponse: {}",
                result, errorCondition, additionalResponse);

        // A non-empty refusal reason is preferred as the detail; otherwise the raw decoded
        // additional response is shown.
        String refusalReason = responseData.buildAdditionalResponse().getRefusalReason();
        String details = !refusalReason.isEmpty() ? refusalReason : additionalResponse;

        // Two blank lines, then one line each for Resultado, Error and Detalles.
        callbackContext.error("\n\nResultado: " + result +
                "\nError: " + errorCondition +
                "\nDetalles: " + details);
    }

    // ── Diagnostics ──

    private void runDeviceDiagnosis(CallbackContext callbackContext) {
        // Both diagnosis outcomes end in callbackContext.success from the dialog's completion
        // callback; issues are shown to the user, not returned as an error.
        cordova.getThreadPool().execute(() -> {
            try {
                if (installationId.isBlank()) {
                    throw new IllegalStateException(
                            "InstallationId no disponible. No se ha inicializado correctamente el SDK.");
                }
                diagnosisService.diagnoseDevice(
                        cordova.getActivity(),
                        installationId,
                        () -> AdyenDialogs.showInfo(
                                cordova.getActivity(),
                                "Diagnóstico",
                                "No se encontró ninguna incidencia.",
                                () -> callbackContext.success()
                        ),
                        issues -> AdyenDialogs.showInfo(
                                cordova.getActivity(),
                                "Diagnóstico",
                                AdyenDiagnosisService.buildAttestationIssuesMessage(issues),
                                () -> callbackContext.success()
                        )
                );
            } catch (Throwable e) {
                reportError(callbackContext, "No se pudo ejecutar el diagnóstico del dispositivo", normalizeThrowable(e));
            }
        });
    }
}
