/*
 * Top-level reversal request that uses the same "SaleToPOIRequest" key as a payment request but
 * holds a ReversalSaleToPOIRequest, so the JSON envelope matches while the body type differs.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.ReversalSaleToPOIRequest;

/**
 * ReversalPaymentRequest (ReversalSaleToPOIRequest)
 * */
public class ReversalPaymentRequest {

    @SerializedName("SaleToPOIRequest")
    private ReversalSaleToPOIRequest saleToPOIRequest;

    public ReversalPaymentRequest() {
        this.saleToPOIRequest = new ReversalSaleToPOIRequest();
    }

    /**
     * The body is stored without a check; a null drops the key under default Gson settings.
     */
    public ReversalPaymentRequest(ReversalSaleToPOIRequest saleToPOIRequest) {
        this.saleToPOIRequest = saleToPOIRequest;
    }
}
