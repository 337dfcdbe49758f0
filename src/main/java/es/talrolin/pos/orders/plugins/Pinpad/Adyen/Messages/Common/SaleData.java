package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class SaleData {
    @SerializedName("SaleTransactionID")
    private Transaction saleTransactionID;

    @SerializedName("SaleToAcquirerData")
    private String saleToAcquirerData;
/**
 * saleTransactionID
 *
 * Identificación de la transacción en el host.
 * Este identificador se utiliza tanto en el punto de venta como en el POIs. Sirve para casar la petición y la respuesta.
 */

    public SaleData () {
        // Defaults keep both fields non-null so the serialised SaleData always carries
        // SaleTransactionID and SaleToAcquirerData.
        saleTransactionID = new Transaction();
        saleToAcquirerData = "";
    }

    public SaleData(Transaction saleTransactionID, String saleToAcquirerData) {
        this.saleTransactionID = saleTransactionID;
        this.saleToAcquirerData = saleToAcquirerData;
    }
}
