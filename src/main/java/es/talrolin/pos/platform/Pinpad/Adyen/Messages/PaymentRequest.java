/*
 * Top-level Gson envelope for a payment request, putting a PaymentSaleToPOIRequest under
 * "SaleToPOIRequest".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.PaymentSaleToPOIRequest;

public class PaymentRequest {

    @SerializedName("SaleToPOIRequest")private PaymentSaleToPOIRequest saleToPOIRequest;

    public PaymentRequest() {
        saleToPOIRequest = new PaymentSaleToPOIRequest();
    }

    /**
     * Used when the body is built beforehand; the getter then returns it unchecked, even when it
     * is null.
     */
    public PaymentRequest(PaymentSaleToPOIRequest content) { saleToPOIRequest = content; }

    public PaymentSaleToPOIRequest getSaleToPOIRequest() {
        return saleToPOIRequest;
    }

}
