package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class Transaction {
    /**
     * Identificación de la transacción en el host.
     * Este identificador se utiliza tanto en el punto de venta como en el POIs. Sirve para casar la petición y la respuesta.
     */

    @SerializedName("TransactionID")
    private String transactionID;

    /**
     * Both getters map null to "", which covers the two-argument constructor and JSON nulls.
     */
    public String getTransactionID() { return !(transactionID == null) ? transactionID : ""; }

    @SerializedName("TimeStamp")
    private String timeStamp;

    public String getTimeStamp() { return !(timeStamp == null) ? timeStamp : ""; }

    /**
     * The default gives an empty ID and timestamp. Real values come through the other constructor.
     */
    public Transaction() {
        transactionID = "";
        timeStamp = "";
    }

    public Transaction(String transactionID, String timeStamp) {
        this.transactionID = transactionID;
        this.timeStamp = timeStamp;
    }
}
