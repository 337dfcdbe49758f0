/*
 * Holds the terminal transaction id under "POITransactionID".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class POIData {
    @SerializedName("POITransactionID")
    private TransactionId poiTransactionID;

    public POIData() {
        this.poiTransactionID = new TransactionId();
    }

    /**
     * Stores the id as given. Unlike the default constructor, this keeps a null, and the getter
     * then returns null.
     */
    public POIData(TransactionId poiTransactionID) {
        this.poiTransactionID = poiTransactionID;
    }

    public TransactionId getPoiTransactionID() { return poiTransactionID; }
}
