package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/*
    Informacion del identificador de transacción
 */
public class TransactionId {
    /*
        Es el identificador unico de cada transaccion reportado por el terminal.
        La referencia de la operacion es la parte anterior al primer punto.
     */
    @SerializedName("TransactionID")
    private String transactionID;

    // Fecha y hora de la transaccion en formato ISO 8601
    @SerializedName("TimeStamp")
    private String timeStamp;

    public TransactionId() {
        this.transactionID = "";
        this.timeStamp = "";
    }

    public String getTransactionID() {
        return transactionID != null ? transactionID : "";
    }

    /**
     * Returns the text before the first dot, e.g. "1234.5678.1" gives "1234". Without a dot it
     * returns the whole ID, and null gives empty text.
     */
    public String getTenderReference() {
        if (transactionID != null && transactionID.contains(".")) {
            return transactionID.split("\\.")[0];
        }
        return transactionID != null ? transactionID : "";
    }

    public String getTimeStamp() {
        return timeStamp != null ? timeStamp : "";
    }

    /**
     * Keeps nulls as given. The getters map them to empty text.
     */
    public TransactionId(String transactionID, String timeStamp) {
        this.transactionID = transactionID;
        this.timeStamp = timeStamp;
    }
}
