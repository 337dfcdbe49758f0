/*
 * Transaction identifier plus timestamp as exchanged with the terminal; the getters return empty
 * text in place of null fields.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class TransactionId
 */
public class TransactionId {

    @SerializedName("TransactionID")
    private String transactionID;
    @SerializedName("TimeStamp")
    private String timeStamp;

    public TransactionId() {
        transactionID = "";
        timeStamp = "";
    }

    public String getTransactionID() { return transactionID == null ? "" : transactionID; }

    /**
     * Returns the text before the first dot, so "ABC.123" gives "ABC"; an ID without a dot comes
     * back whole, and null gives empty text.
     */
    public String getTenderReference() { return (transactionID != null && transactionID.contains(".")) ? transactionID.split("\\.")[0] : transactionID == null ? "" : transactionID; }

    public String getTimeStamp() { return timeStamp == null ? "" : timeStamp; }

    public TransactionId (String transactionID, String timeStamp) {
        this.transactionID = transactionID;
        this.timeStamp = timeStamp;
    }
}
