/*
 * Top-level payment request with a single member under the "SaleToPOIRequest" key, either an empty
 * default or the request the caller supplies.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.SaleToPOIRequest;

/**
 * PaymentRequest (SaleToPOIRequest)
 * */
public class PaymentRequest {
    @SerializedName("SaleToPOIRequest")
    private SaleToPOIRequest saleToPOIRequest;

    public PaymentRequest() {
        this.saleToPOIRequest = new SaleToPOIRequest();
    }

    /**
     * The request is stored without a check; under default Gson settings a null drops the key and
     * the object serializes as "{}".
     */
    public PaymentRequest(SaleToPOIRequest saleToPOIRequest) {
        this.saleToPOIRequest = saleToPOIRequest;
    }
}
