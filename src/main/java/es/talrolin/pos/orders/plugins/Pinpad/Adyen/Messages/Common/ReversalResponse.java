/*
 * Reversal reply made of POI data, result and receipt lines.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class ReversalResponse {
    @SerializedName("POIData")
    private POIData poiData = new POIData();

    /**
     * Unlike the getters in PaymentResult, these return the field as it is, so a key sent as an
     * explicit null comes back null.
     */
    public POIData getPOIData() { return poiData; }

    @SerializedName("Response")
    private ResponseData response = new ResponseData();

    public ResponseData getResponse() { return response; }

    @SerializedName("PaymentReceipt")
    private PaymentReceiptItem[] paymentReceipt = new PaymentReceiptItem[0];

    public PaymentReceiptItem[] getPaymentReceipt() { return paymentReceipt; }
}
