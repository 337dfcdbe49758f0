/*
 * Carries the payment type under "PaymentType". The only constructor takes it, and there is no
 * getter.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class PaymentData {
    @SerializedName("PaymentType")
    private String paymentType;

    public PaymentData(String paymentType) {
        this.paymentType = paymentType;
    }
}
