/*
 * Terminal-side transaction data, holding a POITransactionID with the terminal's transaction ID
 * and timestamp; by default it is an empty TransactionId, not null.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class POIData
 */
public class POIData {

    @SerializedName("POITransactionID")
    private TransactionId poiTransactionID;

    public POIData() {
        poiTransactionID = new TransactionId();
    }

    public POIData(TransactionId poiTransactionID) {
        this.poiTransactionID = poiTransactionID;
    }

    public TransactionId getPoiTransactionID() {
        return poiTransactionID;
    }
}
