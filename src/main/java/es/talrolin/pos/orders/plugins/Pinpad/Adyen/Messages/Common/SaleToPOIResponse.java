/*
 * Payment reply envelope whose payment data is found under "PaymentResponse".
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class SaleToPOIResponse extends POIMessage{
    @SerializedName("PaymentResponse")
    private PaymentResponseData paymentResponse = new PaymentResponseData();

    public PaymentResponseData getPaymentResponse() { return paymentResponse; }
}
