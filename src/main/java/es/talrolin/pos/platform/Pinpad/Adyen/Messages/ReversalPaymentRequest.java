/*
 * Top-level Gson envelope for a reversal request, putting its ReversalSaleToPOIRequest under
 * "SaleToPOIRequest".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ReversalSaleToPOIRequest;

public class ReversalPaymentRequest {

    @SerializedName("SaleToPOIRequest")private ReversalSaleToPOIRequest saleToPOIRequest;

    public ReversalPaymentRequest() {
        saleToPOIRequest = new ReversalSaleToPOIRequest();
    }

    /**
     * Stores the given body, while the no-argument form starts from an empty one.
     */
    public ReversalPaymentRequest(ReversalSaleToPOIRequest content) { saleToPOIRequest = content; }

    public ReversalSaleToPOIRequest getSaleToPOIRequest() {
        return saleToPOIRequest;
    }
}
