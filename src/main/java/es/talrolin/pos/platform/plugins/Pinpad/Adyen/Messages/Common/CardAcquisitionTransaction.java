/*
 * Transaction part of a card-acquisition request: a total amount held as a double, and a payment
 * type string.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class CardAcquisitionTransaction {

    @SerializedName("TotalAmount")
    private double totalAmount;

    @SerializedName("PaymentType")
    private String paymentType;

    public CardAcquisitionTransaction() {
        // The zero float literal widens exactly to the double 0.0, so the default amount
        // serializes as 0.0.
        totalAmount = 0.0f;
        paymentType = "";
    }

    public CardAcquisitionTransaction(double totalAmount, String paymentType) {
        this.totalAmount = totalAmount;
        this.paymentType = paymentType;
    }

    public double getTotalAmount() { return totalAmount; }

    public String getPaymentType() { return paymentType; }
}
