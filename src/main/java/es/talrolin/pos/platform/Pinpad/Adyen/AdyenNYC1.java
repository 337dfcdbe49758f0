/*
 * Runs card payments, refunds, firmware updates and warm-up on a Bluetooth-connected Adyen NYC1
 * reader for a Cordova plugin. Each step is an AdyenSDKBridge call whose future is blocked on with
 * get() inside a Cordova pool task. registerPaymentLauncher records any failure in the inherited
 * paymentLauncherRegistrationError, and while that is set, configure answers with an error.
 * configure loads the XML settings into config, initializes the SDK, clears the session if needed,
 * stores the installation id and connects the reader, and it sets the inherited configured flag
 * only at the end. Bridge answers are decoded, parsed with gson and passed to the JavaScript
 * callback as success or as an error text built from the response result.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import android.Manifest;

import es.talrolin.pos.platform.Common.PayloadDecoder;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ResponseData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ReversalResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.TransactionResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.PaymentResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.ReversalPaymentResponse;
import es.talrolin.pos.platform.Pinpad.TransactionType;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementación de IPinpad para el lector de tarjetas Adyen NYC1 (Bluetooth), a través del SDK
 * Adyen POS Mobile. Shares AdyenTapToPay's state, payload builders, success answers and
 * registerUndoFailure; what differs (settings, the reader connection, payNyc1, messages) is here.
 */
public class AdyenNYC1 extends AdyenTapToPay {

    /**
     * Sent as the error before any argument is parsed whenever the bridge reports a connection
     * state other than CONNECTED.
     */
    private static final String READER_NOT_CONNECTED = "No hay un lector de tarjetas conectado.";

    /**
     * Loaded by configure from args[0]. currency() dereferences it, and warmUp reaches it only
     * after configured is true, which configure sets after loading it.
     */
    private AdyenNYC1Config config;

    public AdyenNYC1(CordovaInterface cordova) {
        super(cordova);
    }

    // ═══ configure ═══════════════════════════════════════════════

    @Override
    public void configure(JSONArray args, CallbackContext callbackContext) {
        // The blocking get() calls below run in a pool task, not on the caller's thread.
        cordova.getThreadPool().execute(() -> {
            try {
                // Cleared first so that warmUp does nothing while this run is in progress or after
                // any step below fails.
                configured = false;
                // A failure recorded by registerPaymentLauncher stops configuration before the SDK
                // is touched, and the user is told to restart the app.
                if (paymentLauncherRegistrationError != null) {
                    callbackContext.error(
                            "No se pudo completar correctamente el arranque del lector de tarjetas. " +
                                    "Cierre y vuelva a abrir la aplicación para reintentar.\n\n" +
                                    "Detalle técnico: " + paymentLauncherRegistrationError
                    );
                    return;
                }

                // 1) Parsear config del XML y configurar AdyenSDKAuthenticationService
                config = AdyenNYC1Config.load(args.getString(0));
                // The authentication service receives the merchant account, API key, store and
                // sessions URL before the SDK is initialized in the next step.
                AdyenSDKAuthenticationService.configure(
                        config.getMerchantAccount(), config.getApiKey(),
                        config.getStore(), config.getSessionsUrl());

                // 2) Inicializar SDK.
                AdyenSDKBridge.ensureInitialized(cordova.getActivity(), cordova.getContext()).get();

                // 3) Limpiar sesión si es necesario.
                sessionContextStore.clearSessionIfNeeded(cordova.getActivity(), config.getMerchantAccount(), config.getStore());

                // 4) Obtener InstallationId (POIID de los mensajes)
                installationId = AdyenSDKBridge.getInstallationId(cordova.getActivity()).get();

                // 5) Buscar y conectar el lector configurado
                AdyenSDKBridge.connectNyc1Reader(cordova.getActivity(), cordova.getContext(), config.getDeviceSerial()).get();

                // Reached only when every get() above has returned; any exception leaves
                // configured false.
                configured = true;
                callbackContext.success();
            } catch (Throwable e) {
                // Catches Throwable so that any failure from a step above, runtime errors
                // included, answers the callback instead of escaping the pool task.
                reportError(callbackContext, "No se pudo inicializar el lector NYC1", normalizeThrowable(e));
            }
        });
    }

    // ═══ registerPaymentLauncher ═════════════════════════════════

    /**
     * Prepara el payment launcher de Adyen. Un fallo no rompe el arranque: queda como error
     * diferido que se propaga en configure().
     */
    @Override
    public void registerPaymentLauncher() {
        // Marks the launcher as not ready while preparation runs, so a configure running meanwhile
        // on a pool thread refuses to start.
        paymentLauncherRegistrationError = "payment launcher no registrado";
        try {
            AdyenSDKBridge.preparePaymentLauncher(cordova.getActivity()).get();
            // Cleared only after get() returns normally, which is the path that lets configure
            // proceed.
            paymentLauncherRegistrationError = null;
            logger.info("Payment launcher de Adyen NYC1 preparado");
        } catch (Throwable e) {
            Throwable normalized = normalizeThrowable(e);
            // Keeps the message of the normalized throwable if it has one, otherwise that
            // throwable's toString(), otherwise the original's toString().
            paymentLauncherRegistrationError = normalized != null && normalized.getMessage() != null
                    ? normalized.getMessage() : String.valueOf(normalized != null ? normalized : e);
            logger.error("No se pudo preparar payment launcher de Adyen NYC1", normalized);
        }
    }

    // ═══ pay ══════════════════════════════════════════════════════

    @Override
    public void pay(JSONArray args, CallbackContext callbackContext) {
        // pay and unreferencedRefund both run executeTransaction in a pool task and differ only in
        // the refund flag.
        cordova.getThreadPool().execute(() -> executeTransaction(args, callbackContext, false));
    }

    @Override
    public void unreferencedRefund(JSONArray args, CallbackContext callbackContext) {
        cordova.getThreadPool().execute(() -> executeTransaction(args, callbackContext, true));
    }

    /**
     * Expected args: [0] amount, [1] metadata JSON string, [2] sale transaction id. An unreferenced
     * refund is sent as a refund of the absolute amount.
     */
    private void executeTransaction(JSONArray args, CallbackContext callbackContext, boolean refund) {
        try {
            // Checks the reader's live connection state before parsing any argument.
            if (AdyenSDKBridge.getNyc1ConnectionState(cordova.getContext()) != AdyenSDKBridge.Nyc1ConnectionState.CONNECTED) {
                callbackContext.error(READER_NOT_CONNECTED);
                return;
            }
            // For refunds the amount is forced negative whatever its sign, so 12.5 and -12.5 both
            // become -12.5; a payment keeps the amount as given.
            double amount = refund ? -Math.abs(args.getDouble(0)) : args.getDouble(0);
            JSONObject jsonMeta = new JSONObject(args.getString(1));
            // An unreferenced refund may omit relatedTransactionXmlDetails and gets an empty
            // string instead. A payment needs the key, because getString throws JSONException when
            // it is missing.
            String relatedXml = refund && !jsonMeta.has("relatedTransactionXmlDetails")
                    ? "" : jsonMeta.getString("relatedTransactionXmlDetails");
            MetadataInfo metadata = new MetadataInfo(jsonMeta.getString("transactionType"),
                    jsonMeta.getString("posReference"), jsonMeta.getString("userReference"), "", relatedXml);
            // The POS reference goes in both inside metadata and on its own, and args[2] supplies
            // the sale transaction id.
            String payloadJson = buildTransactionPayload(amount, metadata, metadata.getPosReference(), args.getString(2));

            // Blocks this pool task until the bridge completes the card flow, then hands its
            // string answer to handlePaymentSuccess.
            String bridgeResponse = AdyenSDKBridge.payNyc1(
                    cordova.getActivity(), cordova.getContext(), payloadJson).get();
            // Logs the raw answer and its length, which is 0 when the answer is null.
            logger.debug("Adyen NYC1 bridge response raw (len={}): {}", bridgeResponse != null ? bridgeResponse.length() : 0, bridgeResponse);
            handlePaymentSuccess(bridgeResponse, callbackContext);
        } catch (Throwable e) {
            // The message prefix tells a failed unreferenced refund apart from a failed payment.
            reportError(callbackContext, refund ? "Error en devolución no referenciada Adyen NYC1" : "Error en pago Adyen NYC1", normalizeThrowable(e));
        }
    }

    // ═══ refund ══════════════════════════════════════════════════

    @Override
    public void refund(JSONArray args, CallbackContext callbackContext) {
        // Referenced refund: no reader connection check is made here, and
        // relatedTransactionXmlDetails is required, so a missing key ends in the catch below.
        cordova.getThreadPool().execute(() -> {
            try {
                JSONObject jsonMeta = new JSONObject(args.getString(1));
                MetadataInfo metadata = new MetadataInfo(jsonMeta.getString("transactionType"),
                        jsonMeta.getString("posReference"), jsonMeta.getString("userReference"), "",
                        jsonMeta.getString("relatedTransactionXmlDetails"));
                // Only args[1] is read; the refund payload is built from the metadata alone.
                String payloadJson = buildRefundPayload(metadata);

                // Uses AdyenSDKBridge.refund with just the activity and payload, not payNyc1.
                String bridgeResponse = AdyenSDKBridge.refund(cordova.getActivity(), payloadJson).get();
                logger.debug("Adyen NYC1 refund bridge response raw (len={}): {}", bridgeResponse != null ? bridgeResponse.length() : 0, bridgeResponse);
                handleRefundSuccess(bridgeResponse, metadata, callbackContext);
            } catch (Throwable e) {
                reportError(callbackContext, "Error en devolución Adyen NYC1", normalizeThrowable(e));
            }
        });
    }

    // ═══ showAdvancedOptions ═════════════════════════════════════

    /**
     * Offers the reader's pending firmware update and, once the user accepts, runs it. The callback
     * is answered when the update reaches a final state.
     */
    @Override
    public void showAdvancedOptions(CallbackContext callbackContext) {
        cordova.getThreadPool().execute(() -> {
            try {
                // When the bridge reports no pending update, the callback is answered at once and
                // no dialog is shown.
                if (!AdyenSDKBridge.hasPendingNyc1FirmwareUpdate(cordova.getActivity(), cordova.getContext()).get()) {
                    callbackContext.error("El lector no tiene actualizaciones de firmware pendientes.");
                    return;
                }
                // The first action starts the update and the second answers with a cancellation
                // error. This task then returns, and the update listener answers the callback
                // later.
                AdyenDialogs.showConfirmation(
                        cordova.getActivity(),
                        "Actualización de firmware",
                        "Hay una actualización de firmware pendiente para el lector. ¿Desea instalarla ahora?",
                        "Actualizar",
                        "Cancelar",
                        () -> AdyenSDKBridge.startNyc1FirmwareUpdate(cordova.getActivity(), cordova.getContext(),
                                new AdyenSDKBridge.Nyc1Callback<AdyenSDKBridge.Nyc1FirmwareUpdateUiState>() {
                                    @Override
                                    public void onSuccess(AdyenSDKBridge.Nyc1FirmwareUpdateUiState state) {
                                        logger.info("Actualización de firmware del lector: {}", state.getMessage());
                                        // The update reports intermediate states that are only
                                        // logged; only a state whose getCanClose() is true answers
                                        // the callback.
                                        if (!state.getCanClose()) {
                                            return;
                                        }
                                        // A closable state is sent as an error or as success
                                        // according to isError, with the state's message as text.
                                        if (state.isError()) {
                                            callbackContext.error(state.getMessage());
                                        } else {
                                            callbackContext.success(state.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        // Update errors are reported as received, without
                                        // normalizeThrowable.
                                        reportError(callbackContext, "No se pudo actualizar el firmware del lector", error);
                                    }
                                }),
                        () -> callbackContext.error("Actualización de firmware cancelada.")
                );
            } catch (Throwable e) {
                // Covers failures of the pending-update query and of showing the dialog; the
                // update flow itself reports through onError.
                reportError(callbackContext, "No se pudo consultar el firmware del lector", normalizeThrowable(e));
            }
        });
    }

    // ═══ getRequiredPermissions ══════════════════════════════════

    @Override
    public String[] getRequiredPermissions() {
        // Returns network access plus Bluetooth scan, Bluetooth connect and fine location. The
        // parent's list is not included.
        return new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
    }

    // ═══ Warm-up ═════════════════════════════════════════════════

    /**
     * On resume: reconnects the configured reader if it dropped, then warms up the SDK.
     */
    @Override
    public void warmUp() {
        // Checked on the calling thread, so nothing is queued before configure has finished once.
        if (!configured) {
            logger.debug("Warm-up NYC1 omitido: configure() no completado.");
            return;
        }
        cordova.getThreadPool().execute(() -> {
            try {
                // Only DISCONNECTED triggers a reconnect to the configured serial; any other state
                // goes straight to the SDK warm-up.
                if (AdyenSDKBridge.getNyc1ConnectionState(cordova.getContext()) == AdyenSDKBridge.Nyc1ConnectionState.DISCONNECTED) {
                    AdyenSDKBridge.connectNyc1Reader(cordova.getActivity(), cordova.getContext(), config.getDeviceSerial()).get();
                }
                AdyenSDKBridge.warmUp(cordova.getActivity()).get();
                logger.info("Adyen NYC1 warm-up ejecutado");
            } catch (Throwable e) {
                // Warm-up failures are only logged, since there is no callback to answer.
                logger.error("No se pudo ejecutar warm-up de Adyen NYC1", normalizeThrowable(e));
            }
        });
    }

    // ═══ Helpers ═════════════════════════════════════════════════

    @Override
    protected String currency() {
        // Needs config, so it is valid only after configure has loaded it.
        return config.getCurrency();
    }

    @Override
    protected TransactionType transactionType() {
        return TransactionType.AdyenNYC1;
    }

    private void handlePaymentSuccess(String bridgeResponse, CallbackContext callbackContext) throws Exception {
        // Reads SaleToPOIResponse.PaymentResponse.Response from the decoded bridge answer.
        String rawResponse = PayloadDecoder.decodeBase64OrRaw(bridgeResponse);
        PaymentResponse paymentResponse = gson.fromJson(rawResponse, PaymentResponse.class);
        TransactionResponse transactionResponse = paymentResponse.getSaleToPOIResponse().getPaymentResponse();
        ResponseData responseData = transactionResponse.getResponse();
        // Only a missing Response block gets its own message.
        if (responseData == null) {
            callbackContext.error("Respuesta de pago inválida.");
            return;
        }
        // The result is compared ignoring case, so SUCCESS and Success both pass. A null result
        // throws here and is reported by the caller's catch.
        if (!responseData.getResult().equalsIgnoreCase("success")) {
            notifyStatusError(callbackContext, responseData);
            return;
        }
        // The inherited notifySuccess builds the success answer from the whole transaction
        // response.
        notifySuccess(callbackContext, transactionResponse);
    }

    private void handleRefundSuccess(String bridgeResponse, MetadataInfo metadata, CallbackContext callbackContext) throws Exception {
        String rawResponse = PayloadDecoder.decodeBase64OrRaw(bridgeResponse);
        // Follows the same flow as handlePaymentSuccess, but over
        // SaleToPOIResponse.ReversalResponse, and passes metadata on to notifyRefundSuccess.
        ReversalPaymentResponse reversalPayment = gson.fromJson(rawResponse, ReversalPaymentResponse.class);
        ReversalResponse reversalResponse = reversalPayment.getSaleToPOIResponse().getReversalResponse();
        ResponseData responseData = reversalResponse.getResponse();
        if (responseData == null) {
            callbackContext.error("Respuesta de devolución inválida.");
            return;
        }
        if (!responseData.getResult().equalsIgnoreCase("success")) {
            notifyStatusError(callbackContext, responseData);
            return;
        }
        notifyRefundSuccess(callbackContext, reversalResponse, metadata);
    }

    private void notifyStatusError(CallbackContext callbackContext, ResponseData responseData) throws JSONException {
        String refusalReason = responseData.buildAdditionalResponse().getRefusalReason();
        // Prefers the refusal reason; when it is empty, the raw decoded additional response is
        // shown instead.
        String details = !refusalReason.isEmpty() ? refusalReason : responseData.buildAdditionalResponse().getRawDecoded();
        // After two line breaks come three labelled lines: the result, the error condition and the
        // details.
        callbackContext.error("\n\nResultado: " + responseData.getResult() +
                "\nError: " + responseData.getErrorCondition() +
                "\nDetalles: " + details);
    }
}
