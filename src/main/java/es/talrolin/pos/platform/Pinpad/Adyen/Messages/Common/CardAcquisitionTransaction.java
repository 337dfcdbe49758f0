/*
 * Transaction part of a card-acquisition request, holding the total amount and the payment type.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class CardAcquisitionTransaction {

    /**
     * A primitive double, so the no-argument form still writes "TotalAmount": 0, because Gson
     * always emits primitives.
     */
    @SerializedName("TotalAmount")private double totalAmount;
    @SerializedName("PaymentType")private String paymentType;

    public CardAcquisitionTransaction() {
        totalAmount = 0;
        paymentType = "";
    }

    public CardAcquisitionTransaction(double totalAmount, String paymentType) {
        this.totalAmount = totalAmount;
        this.paymentType = paymentType;
    }

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

}
