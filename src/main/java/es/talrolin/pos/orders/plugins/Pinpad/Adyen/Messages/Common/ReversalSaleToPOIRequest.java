package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class ReversalSaleToPOIRequest extends POIMessage{
    /** ReversalSaleToPOIRequest

         Contiene los datos de la transacción original que se pretende anular. */

    @SerializedName("ReversalRequest")
    private ReversalRequest reversalRequest;

    /**
     * The header is left to POIMessage. Only the reversal body gets empty defaults.
     */
    public ReversalSaleToPOIRequest() {
        reversalRequest = new ReversalRequest();
    }

    public ReversalSaleToPOIRequest(MessageHeader messageHeader, ReversalRequest reversalRequest) {
        super(messageHeader);
        this.reversalRequest = reversalRequest;
    }
}
