/*
 * Holds a payment request body that combines sale data, the payment transaction and payment data
 * under their capitalized keys.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * PaymentRequestData (SaleData, PaymentTransaction, PaymentData)
 * */
public class PaymentRequestData {
    @SerializedName("SaleData")
    private SaleData saleData;
    @SerializedName("PaymentTransaction")
    private PaymentTransaction paymentTransaction;
    @SerializedName("PaymentData")
    private PaymentData paymentData;

    /**
     * PaymentData stays null here, so with default Gson settings the "PaymentData" key is left out
     * of the request, while the other two objects are built.
     */
    public PaymentRequestData() {
        this.saleData = new SaleData();
        this.paymentTransaction = new PaymentTransaction();
    }

    /**
     * All three objects are stored as given, and none is checked for null.
     */
    public PaymentRequestData(SaleData saleData, PaymentTransaction paymentTransaction, PaymentData paymentData) {
        this.saleData = saleData;
        this.paymentTransaction = paymentTransaction;
        this.paymentData = paymentData;
    }
}
