/*
 * Sale-side data sent with a request: a TransactionId and an acquirer-data string. The no-argument
 * constructor supplies an empty TransactionId and an empty string, and the other stores its
 * arguments unchanged.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class SaleData {
    @SerializedName("SaleTransactionID")
    private TransactionId saleTransactionID;

    @SerializedName("SaleToAcquirerData")
    private String saleToAcquirerData;

    public SaleData() {
        this.saleTransactionID = new TransactionId();
        this.saleToAcquirerData = "";
    }

    public SaleData(TransactionId saleTransactionID, String saleToAcquirerData) {
        this.saleTransactionID = saleTransactionID;
        this.saleToAcquirerData = saleToAcquirerData;
    }
}
