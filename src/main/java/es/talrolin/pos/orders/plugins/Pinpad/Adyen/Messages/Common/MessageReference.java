/*
 * Holds the category, sale ID and service ID strings under capitalized keys, all starting as ""
 * and with no accessors, so only Gson reflection reads or writes them.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * MessageReference (MessageCategory, SaleID, ServiceID)
 */
public class MessageReference {

    @SerializedName("MessageCategory")
    private String messageCategory = "";
    @SerializedName("SaleID")
    private String saleID = "";
    @SerializedName("ServiceID")
    private String serviceID = "";
}
