/*
 * Gson target for a reversal reply.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ReversalSaleToPOIResponse;

public class ReversalPaymentResponse {

    @SerializedName("SaleToPOIResponse")private ReversalSaleToPOIResponse saleToPOIResponse;

    public ReversalPaymentResponse(){
        this.saleToPOIResponse = new ReversalSaleToPOIResponse();
    }

    /**
     * Has no null check, unlike the payment and status replies, so an explicit null
     * "SaleToPOIResponse" reaches the caller as null.
     */
    public ReversalSaleToPOIResponse getSaleToPOIResponse() {
        return saleToPOIResponse;
    }
}
