/*
 * Wraps the POI transaction identifier object; the no-argument constructor starts it as an empty
 * Transaction.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * POIData (POITransactionID)
 */
public class POIData {

    @SerializedName("POITransactionID")
    private Transaction poiTransactionID;

    public POIData() {
        this.poiTransactionID = new Transaction();
    }

    public POIData(Transaction poiTransactionID) {
        this.poiTransactionID = poiTransactionID;
    }

    /**
     * The field is returned without a check, so a JSON null, or the one-argument constructor given
     * null, yields null.
     */
    public Transaction getPoiTransactionID() {
        return poiTransactionID;
    }
}
