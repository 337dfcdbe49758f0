/*
 * Holds extra diagnosis values as plain strings, plus an attestation status object, set through
 * setters rather than Gson annotations.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

public class DiagnosisAdditionalResponse {

    private String terminalId = "";
    private String sdkExpiry = "";
    /**
     * Kept as text, not a number, so any parsing is left to the caller.
     */
    private String unconfirmedBatchCount = "";
    private AttestationStatusData attestationStatus;

    /**
     * Each string getter returns "" when its field was set to null, so callers can compare or join
     * values without a null check. The attestation status has no such fallback and stays null
     * until set.
     */
    public String getTerminalId() {
        return (terminalId != null ? terminalId : "");
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getSdkExpiry() {
        return (sdkExpiry != null ? sdkExpiry : "");
    }

    public void setSdkExpiry(String sdkExpiry) {
        this.sdkExpiry = sdkExpiry;
    }

    public String getUnconfirmedBatchCount() {
        return (unconfirmedBatchCount != null ? unconfirmedBatchCount : "");
    }

    public void setUnconfirmedBatchCount(String unconfirmedBatchCount) {
        this.unconfirmedBatchCount = unconfirmedBatchCount;
    }

    public AttestationStatusData getAttestationStatus() {
        return attestationStatus;
    }

    public void setAttestationStatus(AttestationStatusData attestationStatus) {
        this.attestationStatus = attestationStatus;
    }


}
