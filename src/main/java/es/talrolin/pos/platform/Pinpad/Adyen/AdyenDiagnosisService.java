/*
 * Sends an Adyen terminal diagnosis request through AdyenSDKBridge, decodes the reply, and reduces
 * the attestation status inside it to a list of readable blocking issues.
 * getConfigurationDiagnosis makes the blocking call and does the parsing. diagnoseDevice builds on
 * it and picks one of two callbacks depending on whether the list is empty. The status is nested:
 * the JSON response holds an AdditionalResponse query string, whose attestationStatus field is
 * itself JSON, possibly Base64 encoded. Parse failures become a single blocking issue rather than
 * an exception.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import android.app.Activity;

import com.google.gson.Gson;

import es.talrolin.pos.platform.Common.PayloadDecoder;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.AttestationIssueData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.AttestationStatusData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.DiagnosisResponse;
import es.talrolin.pos.platform.Pinpad.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdyenDiagnosisService {

    private static final Logger logger = LoggerFactory.getLogger(AdyenDiagnosisService.class);

    /**
     * These constants are compared against the trimmed, lowercased status, so " VALID" also counts
     * as valid.
     */
    private static final String ATTESTATION_STATUS_VALID = "valid";
    private static final String ATTESTATION_STATUS_REJECTED = "rejected";
    private static final String ATTESTATION_STATUS_FAILED = "failed";
    private static final String ATTESTATION_STATUS_EXPIRED = "expired";

    private final Gson gson;
    private final MessageFactory messageFactory;

    public AdyenDiagnosisService(Gson gson, MessageFactory messageFactory) {
        this.gson = gson;
        this.messageFactory = messageFactory;
    }

    public DiagnosisResult getConfigurationDiagnosis(Activity activity, String terminalAppName)
            throws ExecutionException, InterruptedException {
        // Transaction.createId(10) gives a random 10-character id of uppercase letters and digits
        // for this request.
        String diagnosisRequestJson = gson.toJson(messageFactory.diagnosis(Transaction.createId(10), terminalAppName));
        // get() blocks the calling thread until the bridge's future completes. Its
        // ExecutionException or InterruptedException propagates to the caller.
        String diagnosisResultRaw = AdyenSDKBridge.performDiagnosis(activity, diagnosisRequestJson).get();
        logger.debug("Adyen diagnosis raw: {}", diagnosisResultRaw);
        String diagnosisResult = PayloadDecoder.decodeBase64OrRaw(diagnosisResultRaw);

        logger.info("Diagnóstico realizado: {}", diagnosisResult);

        // The issues are computed from the decoded text, and that same decoded text is kept in the
        // result as the diagnosis JSON.
        List<String> securityIssues = extractAttestationIssues(diagnosisResult);

        return new DiagnosisResult(diagnosisResult, securityIssues);
    }

    public void diagnoseDevice(Activity activity,
                               String terminalAppName,
                               Runnable onSecure,
                               OnIssuesCallback onIssues) throws ExecutionException, InterruptedException {
        // Runs synchronously, so the chosen callback runs on the calling thread. At most one
        // callback runs, and a null callback is simply skipped.
        DiagnosisResult diagnosis = getConfigurationDiagnosis(activity, terminalAppName);
        List<String> securityIssues = diagnosis.getSecurityIssues();

        if (securityIssues.isEmpty()) {
            if (onSecure != null) {
                onSecure.run();
            }
            return;
        }

        if (onIssues != null) {
            onIssues.onIssues(securityIssues);
        }
    }

    /**
     * Static so it can be used without a service instance. Input ["A: x"] gives the header line
     * followed by "\n- A: x"; an empty list gives only the header.
     */
    public static String buildAttestationIssuesMessage(List<String> issues) {
        StringBuilder message = new StringBuilder();
        message.append("No se pudo validar correctamente la seguridad del dispositivo:");

        for (String issue : issues) {
            message.append("\n- ").append(issue);
        }

        return message.toString();
    }

    /**
     * null parsed status or "valid" gives no issues. "rejected" gives one issue per resolvable
     * issue, or a generic one. "failed" and "expired" each give a fixed message. Any other status
     * gives an unexpected-status message carrying the original text. Any Throwable gives a single
     * "not processable" message.
     */
    private List<String> extractAttestationIssues(String diagnosisResultJson) {
        try {
            AttestationStatusData attestationStatus = parseAttestationStatus(diagnosisResultJson);
            // Gson returns null for empty JSON input, and that case is treated the same as a valid
            // status.
            if (attestationStatus == null) {
                return new ArrayList<>();
            }

            // A null status throws here and is turned into the not-processable issue by the catch
            // below.
            String normalizedStatus = attestationStatus.getStatus().trim().toLowerCase();
            List<String> blockingIssues = new ArrayList<>();

            if (ATTESTATION_STATUS_VALID.equals(normalizedStatus)) {
                return blockingIssues;
            }

            // A rejected status whose resolvable issue list is empty still produces a blocking
            // issue.
            if (ATTESTATION_STATUS_REJECTED.equals(normalizedStatus)) {
                for (AttestationIssueData issue : attestationStatus.getResolvableIssues()) {
                    blockingIssues.add(formatIssue(issue));
                }
                if (blockingIssues.isEmpty()) {
                    blockingIssues.add("Attestation rechazada: no se pudo validar la seguridad del dispositivo.");
                }
                return blockingIssues;
            }

            if (ATTESTATION_STATUS_FAILED.equals(normalizedStatus)) {
                blockingIssues.add("Attestation fallida: no se pudo validar la seguridad del dispositivo. Esto puede deberse a una pérdida de conectividad a internet.");
                return blockingIssues;
            }

            if (ATTESTATION_STATUS_EXPIRED.equals(normalizedStatus)) {
                blockingIssues.add("Attestation expirada: el token de attestation ha caducado. Reintente el diagnóstico cuando se recupere la conectividad. Si persiste reinicie la aplicación");
                return blockingIssues;
            }

            // The untrimmed original status is shown, so the user sees exactly what the terminal
            // reported.
            blockingIssues.add("Estado de attestation no esperado: " + attestationStatus.getStatus());
            return blockingIssues;
        }
        catch (Throwable ex) {
            logger.warn("No se pudo procesar attestationStatus en diagnóstico", ex);
            List<String> unprocessedIssues = new ArrayList<>();
            unprocessedIssues.add("Estado de attestation no procesable: no se pudo validar la seguridad del dispositivo.");
            return unprocessedIssues;
        }
    }

    /**
     * Walks SaleToPOIResponse, then DiagnosisResponse, Response and AdditionalResponse. A missing
     * level throws NullPointerException, which extractAttestationIssues converts into an issue.
     */
    private AttestationStatusData parseAttestationStatus(String diagnosisResultJson) throws Exception {
        DiagnosisResponse diagnosisResponse = gson.fromJson(diagnosisResultJson, DiagnosisResponse.class);

        String additionalResponse = diagnosisResponse
                .getSaleToPOIResponse()
                .getDiagnosisResponse()
                .getResponse()
                .getAdditionalResponse();

        // For example, "x=1&attestationStatus=<value>" yields a map in which "attestationStatus"
        // maps to <value>.
        Map<String, String> additionalResponseFields = QueryString.parse(additionalResponse);
        String attestationStatusRaw = additionalResponseFields.get("attestationStatus");
        String attestationStatusJson = PayloadDecoder.decodeBase64OrRaw(attestationStatusRaw);

        logger.info("Diagnóstico attestationStatus: {}", attestationStatusJson);

        return gson.fromJson(attestationStatusJson, AttestationStatusData.class);
    }

    private String formatIssue(AttestationIssueData issue) {
        return issue.getName() + ": " + issue.getMessage();
    }

    @FunctionalInterface
    public interface OnIssuesCallback {
        void onIssues(List<String> issues);
    }

    /**
     * Copies the issue list on the way in and on the way out, so neither the caller's list nor a
     * returned one can change this result. A null JSON becomes "" and a null list becomes empty.
     */
    public static final class DiagnosisResult {
        private final String diagnosisJson;
        private final List<String> securityIssues;

        public DiagnosisResult(String diagnosisJson, List<String> securityIssues) {
            this.diagnosisJson = diagnosisJson == null ? "" : diagnosisJson;
            this.securityIssues = securityIssues == null
                    ? new ArrayList<>()
                    : new ArrayList<>(securityIssues);
        }

        public String getDiagnosisJson() {
            return diagnosisJson;
        }

        public List<String> getSecurityIssues() {
            return new ArrayList<>(securityIssues);
        }
    }

}
