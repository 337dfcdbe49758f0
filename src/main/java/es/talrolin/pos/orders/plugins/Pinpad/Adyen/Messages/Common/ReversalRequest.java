/*
 * Gson body for a reversal that names the original POI transaction, the POIID and the reason.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class ReversalRequest {
    @SerializedName("OriginalPOITransaction")
    private POIData originalPOITransaction;

    @SerializedName("POIID")
    private String poiID;

    @SerializedName("ReversalReason")
    private String reversalReason;

    /**
     * Gson leaves out null fields by default, so empty values make all three keys appear in the
     * JSON.
     */
    public ReversalRequest () {
        originalPOITransaction = new POIData();
        poiID = "";
        reversalReason = "";
    }

    /**
     * Values are stored as given, so a null argument drops that key from the JSON.
     */
    public ReversalRequest(POIData originalPOITransaction, String poiID, String reversalReason) {
        this.originalPOITransaction = originalPOITransaction;
        this.poiID = poiID;
        this.reversalReason = reversalReason;
    }
}
