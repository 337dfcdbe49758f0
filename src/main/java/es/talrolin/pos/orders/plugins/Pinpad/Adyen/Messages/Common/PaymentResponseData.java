/*
 * Holds a payment response body: POI data, the response status object, sale data, the payment
 * result and a receipt array. The fields start as empty instances. The result and receipt getters
 * replace null with new empty values, while getResponse returns its field as-is.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * PaymentResponseData (POIData, Response, SaleData, PaymentResult, PaymentReceipt)
 */
public class PaymentResponseData {
    /**
     * POI data and sale data have no getters here; only Gson fills them.
     */
    @SerializedName("POIData")
    private POIData poiData = new POIData();
    @SerializedName("Response")
    private ResponseData response = new ResponseData();
    @SerializedName("SaleData")
    private SaleData saleData = new SaleData();
    @SerializedName("PaymentResult")
    private PaymentResult paymentResult = new PaymentResult();
    @SerializedName("PaymentReceipt")
    private PaymentReceiptItem[] paymentReceipt = new PaymentReceiptItem[0];

    public PaymentResponseData(){}

    public ResponseData getResponse() { return this.response; }

    public PaymentResult getPaymentResult() {
        return this.paymentResult == null ? new PaymentResult() : this.paymentResult;
    }

    /**
     * An absent receipt gives a zero-length array, so a loop over the receipts runs zero times.
     */
    public PaymentReceiptItem[] getPaymentReceipt() {
        return this.paymentReceipt == null ? new PaymentReceiptItem[0] : this.paymentReceipt;
    }
}
