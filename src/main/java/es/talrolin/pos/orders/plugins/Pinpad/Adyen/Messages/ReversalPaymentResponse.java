/*
 * Top-level reversal response that maps the "SaleToPOIResponse" key into a
 * ReversalSaleToPOIResponse.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.ReversalSaleToPOIResponse;

/**
 * ReversalPaymentResponse (ReversalSaleToPOIResponse)
 * */
public class ReversalPaymentResponse {

    @SerializedName("SaleToPOIResponse")
    private ReversalSaleToPOIResponse saleToPOIResponse = new ReversalSaleToPOIResponse();

    /**
     * Unlike PaymentResponse, this getter does no null substitution, so a JSON null comes back as
     * null.
     */
    public ReversalSaleToPOIResponse getSaleToPOIResponse() {
        return saleToPOIResponse;
    }
}
