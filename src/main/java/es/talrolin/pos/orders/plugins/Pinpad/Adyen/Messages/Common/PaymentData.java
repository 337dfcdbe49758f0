/*
 * Holds a single payment-type string sent under "PaymentType"; the only constructor requires it,
 * so there is no empty default.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * PaymentData (PaymentType)
 * */
public class PaymentData {
    @SerializedName("PaymentType")
    private String paymentType;

    public PaymentData(String paymentType) {
        this.paymentType = paymentType;
    }
}
