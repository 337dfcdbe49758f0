/*
 * Gson target for a payment reply, whose body sits under "SaleToPOIResponse".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.PaymentSaleToPOIResponse;

public class PaymentResponse {

    @SerializedName("SaleToPOIResponse")private PaymentSaleToPOIResponse saleToPOIResponse;

    public PaymentResponse(){
        this.saleToPOIResponse = new PaymentSaleToPOIResponse();
    }

    /**
     * Returns a new empty body in place of null, so callers can chain getters without checks, but
     * that new body is not kept.
     */
    public PaymentSaleToPOIResponse getSaleToPOIResponse() {
        if (saleToPOIResponse != null) return saleToPOIResponse;
        else return new PaymentSaleToPOIResponse();
    }

}
