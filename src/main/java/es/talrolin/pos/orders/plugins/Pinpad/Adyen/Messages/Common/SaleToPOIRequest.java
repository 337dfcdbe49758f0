/*
 * Payment request envelope that adds the payment data, under the "PaymentRequest" key, to the
 * POIMessage fields.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class SaleToPOIRequest extends POIMessage {
    @SerializedName("PaymentRequest")
    private PaymentRequestData paymentRequestData;

    public SaleToPOIRequest() {
        paymentRequestData = new PaymentRequestData();
    }

    /**
     * The header goes to POIMessage, while the no-arg constructor leaves the header to
     * POIMessage's own default.
     */
    public SaleToPOIRequest(PaymentRequestData paymentRequestData, MessageHeader messageHeader) {
        super(messageHeader);
        this.paymentRequestData = paymentRequestData;
    }
}
