/*
 * Message body carrying a PaymentResponse mapped to a TransactionResponse, preset to an empty
 * instance so the getter returns an object when the key is absent.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class RepeatedResponseMessageBody {

    @SerializedName("PaymentResponse")
    private TransactionResponse paymentResponseData;

    public RepeatedResponseMessageBody() {
        paymentResponseData = new TransactionResponse();
    }

    public TransactionResponse getPaymentResponseData() {
        return paymentResponseData;
    }
}
