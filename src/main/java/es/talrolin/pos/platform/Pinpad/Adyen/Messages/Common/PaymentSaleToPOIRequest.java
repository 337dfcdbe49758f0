/*
 * Payment command sent to the terminal: Gson maps its PaymentRequestData under the
 * "PaymentRequest" key beside the header inherited from POIMessage.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class PaymentSaleToPOIRequest extends POIMessage {
    @SerializedName("PaymentRequest")
    private PaymentRequestData paymentRequestData;

    /**
     * The body gets a default PaymentRequestData, and the header is left to POIMessage's own
     * no-argument constructor.
     */
    public PaymentSaleToPOIRequest() {
        this.paymentRequestData = new PaymentRequestData();
    }

    public PaymentSaleToPOIRequest(PaymentRequestData paymentRequestData, MessageHeader header) {
        super(header);
        this.paymentRequestData = paymentRequestData;
    }

    public PaymentRequestData getPaymentRequestData() {
        return paymentRequestData;
    }
}
