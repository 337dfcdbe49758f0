/*
 * Top-level payment response whose "SaleToPOIResponse" key Gson maps into a SaleToPOIResponse.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.SaleToPOIResponse;

/**
 * PaymentResponse (SaleToPOIResponse)
 * */
public class PaymentResponse {

    @SerializedName("SaleToPOIResponse")
    private SaleToPOIResponse saleToPOIResponse = new SaleToPOIResponse();

    /**
     * A new, unstored SaleToPOIResponse is returned when the key was null in the JSON.
     */
    public SaleToPOIResponse getSaleToPOIResponse() {
        return this.saleToPOIResponse == null ? new SaleToPOIResponse() : this.saleToPOIResponse;
    }
}
