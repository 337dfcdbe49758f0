package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class RepeatedResponseMessageBody {
    /**
     * Uses the same TransactionResponse type as a direct payment response, so both are read the
     * same way.
     */
    @SerializedName("PaymentResponse")
    private TransactionResponse paymentResponseData = new TransactionResponse();

    public TransactionResponse getPaymentResponseData() {
        return paymentResponseData;
    }

    /**
     * The body of a repeated reversal; null when the repeated message was a payment.
     */
    @SerializedName("ReversalResponse")
    private ReversalResponse reversalResponseData;

    public ReversalResponse getReversalResponseData() {
        return reversalResponseData;
    }
}
