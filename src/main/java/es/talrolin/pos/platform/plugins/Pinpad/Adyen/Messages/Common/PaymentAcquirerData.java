/*
 * Acquirer details from a payment reply: the acquirer terminal ID, acquirer transaction ID,
 * approval code and merchant ID. No getter returns null: strings fall back to empty text, and a
 * null transaction ID yields an empty TransactionId.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class PaymentAcquirerData
 */
public class PaymentAcquirerData {

    @SerializedName("AcquirerPOIID")
    private String acquirerPOIID;

    @SerializedName("AcquirerTransactionID")
    private TransactionId acquirerTransactionID;

    @SerializedName("ApprovalCode")
    private String approvalCode;

    @SerializedName("MerchantID")
    private String merchantID;

    public PaymentAcquirerData() {
        this.acquirerPOIID = "";
        this.acquirerTransactionID = new TransactionId();
        this.approvalCode = "";
        this.merchantID = "";
    }

    public String getAcquirerPOIID() { return acquirerPOIID == null ? "" : acquirerPOIID; }

    /**
     * While the field is null, each call builds a new empty TransactionId, so repeated calls
     * return distinct objects.
     */
    public TransactionId getAcquirerTransactionID() { return acquirerTransactionID == null ? new TransactionId() : acquirerTransactionID; }

    public String getApprovalCode() { return approvalCode == null ? "" : approvalCode; }

    public String getMerchantID() { return merchantID == null ? "" :merchantID; }
}
