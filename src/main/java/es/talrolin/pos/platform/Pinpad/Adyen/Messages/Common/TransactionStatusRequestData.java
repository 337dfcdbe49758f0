/*
 * Status query body: whether to reprint the receipt, which document types to ask for, and the
 * reference of the message being checked. The defaults are false, a zero-length array and an empty
 * MessageReference.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class TransactionStatusRequestData {
    @SerializedName("ReceiptReprintFlag")
    private boolean receiptReprintFlag;

    @SerializedName("DocumentQualifier")
    private String[] documentQualifier;

    @SerializedName("MessageReference")
    private MessageReference messageReference;

    public TransactionStatusRequestData() {
        this.receiptReprintFlag = false;
        this.documentQualifier = new String[0];
        this.messageReference = new MessageReference();
    }

    /**
     * Arguments are stored as passed, so a null array or reference stays null here.
     */
    public TransactionStatusRequestData(boolean receiptReprintFlag, String[] documentQualifier, MessageReference messageReference) {
        this.receiptReprintFlag = receiptReprintFlag;
        this.documentQualifier = documentQualifier;
        this.messageReference = messageReference;
    }
}
