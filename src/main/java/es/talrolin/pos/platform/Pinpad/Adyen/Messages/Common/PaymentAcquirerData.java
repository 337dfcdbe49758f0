/*
 * Acquirer details of a payment: the acquirer's terminal id, its transaction id, the approval code
 * and the merchant id. Every getter returns "" or a new empty TransactionId when its field is
 * null. As a result, calls on the returned TransactionId never start from null.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class PaymentAcquirerData {
    @SerializedName("AcquirerPOIID")
    private String acquirerPOIID = "";

    @SerializedName("AcquirerTransactionID")
    private TransactionId acquirerTransactionID = new TransactionId();

    @SerializedName("ApprovalCode")
    private String approvalCode = "";

    @SerializedName("MerchantID")
    private String merchantID = "";

    public String getAcquirerPOIID() {
        return (acquirerPOIID != null ? acquirerPOIID : "");
    }

    public TransactionId getAcquirerTransactionID() {
        return (acquirerTransactionID != null ? acquirerTransactionID : new TransactionId());
    }

    public String getApprovalCode() {
        return (approvalCode != null ? approvalCode : "");
    }

    public String getMerchantID() {
        return (merchantID != null ? merchantID : "");
    }
}
