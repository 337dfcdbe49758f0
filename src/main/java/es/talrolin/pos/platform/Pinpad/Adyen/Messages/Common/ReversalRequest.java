/*
 * Reversal command body naming the original terminal transaction, the terminal ID and a reason.
 * The no-argument constructor gives an empty POIData and empty strings, while the three-argument
 * one stores its values as passed, nulls included.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class ReversalRequest {
    @SerializedName("OriginalPOITransaction")
    private POIData originalPOITransaction;

    @SerializedName("POIID")
    private String poiID;

    @SerializedName("ReversalReason")
    private String reversalReason;

    public ReversalRequest() {
        this.originalPOITransaction = new POIData();
        this.poiID = "";
        this.reversalReason = "";
    }

    public ReversalRequest(POIData originalPOITransaction, String poiID, String reversalReason) {
        this.originalPOITransaction = originalPOITransaction;
        this.poiID = poiID;
        this.reversalReason = reversalReason;
    }
}
