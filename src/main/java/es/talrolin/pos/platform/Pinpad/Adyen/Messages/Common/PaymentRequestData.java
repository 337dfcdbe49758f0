/*
 * Body of a payment request, built from sale data, the transaction and optional payment data.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class PaymentRequestData {

    @SerializedName("SaleData")
    private SaleData saleData;

    @SerializedName("PaymentTransaction")
    private PaymentTransaction paymentTransaction;

    @SerializedName("PaymentData")
    private PaymentData paymentData;

    /**
     * Creates empty sale data and an empty transaction but leaves paymentData null. Under Gson's
     * default settings the "PaymentData" key is then left out of the JSON.
     */
    public PaymentRequestData() {
        saleData = new SaleData();
        paymentTransaction = new PaymentTransaction();
    }

    /**
     * All three parts are stored as given, and the getters return them unchanged, including null.
     */
    public PaymentRequestData(SaleData saleData, PaymentTransaction paymentTransaction, PaymentData paymentData) {
        this.saleData = saleData;
        this.paymentTransaction = paymentTransaction;
        this.paymentData = paymentData;
    }

    public SaleData getSaleData() {
        return saleData;
    }

    public PaymentTransaction getPaymentTransaction() {
        return paymentTransaction;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }
}
