/*
 * Reversal reply body holding terminal transaction data, the result block and receipt items. Each
 * field starts non-null, as an empty object or a zero-length array, but the getters return the
 * fields with no null fallback.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class ReversalResponse {
    @SerializedName("POIData")
    private POIData poiData = new POIData();

    @SerializedName("Response")
    private ResponseData response = new ResponseData();

    @SerializedName("PaymentReceipt")
    private PaymentReceiptItem[] paymentReceipt = new PaymentReceiptItem[0];

    public POIData getPOIData() {
        return poiData;
    }

    public ResponseData getResponse() {
        return response;
    }

    public PaymentReceiptItem[] getPaymentReceipt() {
        return paymentReceipt;
    }
}
