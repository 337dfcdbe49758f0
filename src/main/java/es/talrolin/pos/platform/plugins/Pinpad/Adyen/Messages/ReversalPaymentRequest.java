/*
 * Gson model for the reversal request, with the whole payload under the top-level SaleToPOIRequest
 * key, created empty or from a prepared ReversalSaleToPOIRequest.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common.ReversalSaleToPOIRequest;

/**
 * Class ReversalPaymentRequest
 *
 * JSon request to post reversal.
 */
public class ReversalPaymentRequest {
    @SerializedName("SaleToPOIRequest")
    private ReversalSaleToPOIRequest saleToPOIRequest;

    public ReversalPaymentRequest() {
        saleToPOIRequest = new ReversalSaleToPOIRequest();
    }

    /**
     * Keeps the given inner request by reference, so later changes to it show up when this object
     * is serialized.
     */
    public ReversalPaymentRequest(ReversalSaleToPOIRequest saleToPOIRequest) {
        this.saleToPOIRequest = saleToPOIRequest;
    }

    public ReversalSaleToPOIRequest getSaleToPOIRequest() { return saleToPOIRequest; }
}
