/*
 * Status query sent to the terminal, with a TransactionStatusRequestData under
 * "TransactionStatusRequest" beside the inherited header. The no-argument constructor fills a
 * default body and leaves the header to POIMessage's default.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class StatusSaleToPOIRequest extends POIMessage {
    @SerializedName("TransactionStatusRequest")
    private TransactionStatusRequestData transactionRequestData;

    public StatusSaleToPOIRequest() {
        this.transactionRequestData = new TransactionStatusRequestData();
    }

    public StatusSaleToPOIRequest(TransactionStatusRequestData transactionRequestData, MessageHeader header) {
        super(header);
        this.transactionRequestData = transactionRequestData;
    }
}
