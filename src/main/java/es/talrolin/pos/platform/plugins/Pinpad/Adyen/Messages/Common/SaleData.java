/*
 * Sale-side data of a request: the sale's TransactionId and a SaleToAcquirerData string, both
 * empty by default; CardAcquisitionSaleData extends it with a token type.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class SaleData {
    @SerializedName("SaleTransactionID")
    private TransactionId saleTransactionID;

    @SerializedName("SaleToAcquirerData")
    private String saleToAcquirerData;

    public SaleData() {
        saleTransactionID = new TransactionId();
        saleToAcquirerData = "";
    }

    public SaleData(TransactionId id, String saleToAcquirerData) {
        this.saleTransactionID = id;
        this.saleToAcquirerData = saleToAcquirerData;
    }
}
