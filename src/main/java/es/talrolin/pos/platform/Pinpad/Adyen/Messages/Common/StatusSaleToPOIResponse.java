/*
 * Status reply wrapper; its body under "TransactionStatusResponse" starts as an empty
 * StatusResponseData, and the getter returns it with no null fallback.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class StatusSaleToPOIResponse extends POIMessage {
    @SerializedName("TransactionStatusResponse")
    private StatusResponseData transactionStatusResponse = new StatusResponseData();

    public StatusResponseData getTransactionStatusResponse() {
        return transactionStatusResponse;
    }
}
