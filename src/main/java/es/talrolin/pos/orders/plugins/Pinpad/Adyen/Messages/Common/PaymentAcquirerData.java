/*
 * Holds acquirer details from a payment response: the acquirer POI ID, the acquirer transaction
 * object, the approval code and the merchant ID. Each getter substitutes "" or a new Transaction
 * when its field is null, so none of them returns null.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * PaymentAcquirerData (AcquirerPOIID, AcquirerTransactionID, ApprovalCode, MerchantID)
 */
public class PaymentAcquirerData {

    @SerializedName("AcquirerPOIID")
    private String acquirerPOIID = "";
    @SerializedName("AcquirerTransactionID")
    private Transaction acquirerTransactionID = new Transaction();
    @SerializedName("ApprovalCode")
    private String approvalCode = "";
    @SerializedName("MerchantID")
    private String merchantID = "";


    public String getAcquirerPOIID() {
        return this.acquirerPOIID == null ? "" : this.acquirerPOIID;
    }

    /**
     * The fallback Transaction is not stored, so repeated calls on a null field each build a
     * separate object and changes made to one are lost.
     */
    public Transaction getAcquirerTransactionID() {
        return this.acquirerTransactionID == null ? new Transaction() : this.acquirerTransactionID;
    }

    public String getApprovalCode() {
        return this.approvalCode == null ? "" : this.approvalCode;
    }

    public String getMerchantID() {
        return this.merchantID == null ? "" : this.merchantID;
    }
}
