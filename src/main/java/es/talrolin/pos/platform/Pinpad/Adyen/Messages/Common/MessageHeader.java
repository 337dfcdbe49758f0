/*
 * Header of a request or response message, stored under "MessageHeader" in POIMessage. It shares
 * most keys with DeviceNotificationHeader but carries ServiceID instead of DeviceID. Fields start
 * as "" and the getters return them unchanged.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class MessageHeader {
    @SerializedName("ProtocolVersion")
    private String protocolVersion = "";
    @SerializedName("MessageCategory")
    private String messageCategory = "";
    @SerializedName("MessageClass")
    private String messageClass = "";
    @SerializedName("MessageType")
    private String messageType = "";
    @SerializedName("POIID")
    private String poiId = "";
    @SerializedName("ServiceID")
    private String serviceID = "";
    @SerializedName("SaleID")
    private String saleID = "";

    public MessageHeader() { }

    /**
     * Parameters run protocolVersion, messageClass, messageCategory, messageType, serviceID,
     * saleID, poiId, which differs from the field order. All are Strings, so swapped arguments
     * compile without error and produce a wrong header.
     */
    public MessageHeader(String protocolVersion, String messageClass, String messageCategory, String messageType,
                         String serviceID, String saleID, String poiId) {
        this.protocolVersion = protocolVersion;
        this.messageClass = messageClass;
        this.messageCategory = messageCategory;
        this.messageType = messageType;
        this.poiId = poiId;
        this.serviceID = serviceID;
        this.saleID = saleID;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }
    public String getMessageClass() { return messageClass; }
    public String getMessageCategory() {
        return messageCategory;
    }
    public String getMessageType() {
        return messageType;
    }
    public String getPoiId() { return poiId; }
    public String getServiceID() { return serviceID; }
    public String getSaleID() { return saleID; }
}
