/*
 * Holds the refusalReason text read into this object by Gson and never hands it out as null.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * AdditionalResponse (refusalReason)
 */
public class AdditionalResponse {

    @SerializedName("refusalReason")
    private String refusalReason = "";

    /**
     * A JSON null overrides the "" initializer, so null is turned back into an empty string here.
     */
    public String getRefusalReason() {
        return this.refusalReason == null ? "" : this.refusalReason;
    }
}
