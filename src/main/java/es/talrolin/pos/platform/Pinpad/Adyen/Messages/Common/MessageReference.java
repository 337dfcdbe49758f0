/*
 * Points to an earlier message by category, sale id, service id and POI id.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class MessageReference {

    @SerializedName("MessageCategory")
    private String messageCategory = "";

    @SerializedName("SaleID")
    private String saleID = "";

    @SerializedName("ServiceID")
    private String serviceID = "";

    @SerializedName("POIID")
    private String poiId = "";

    public MessageReference() { }

    /**
     * Arguments run category, serviceID, saleID, poiId. Because all are strings, the compiler does
     * not catch a swap. Only the sale id and POI id have getters.
     */
    public MessageReference(String messageCategory, String serviceID, String saleID, String poiId) {
        this.messageCategory = messageCategory;
        this.saleID = saleID;
        this.serviceID = serviceID;
        this.poiId = poiId;
    }

    public String getSaleID()
    {
        return saleID;
    }

    public String getPoiId()
    {
        return poiId;
    }
}
