/*
 * Holds the header of a device notification: protocol version, message category, class and type,
 * plus POI, sale and device identifiers. The fields start as "", but the getters return the raw
 * field, unlike the guarded getters elsewhere in this package, so a JSON null comes back as null.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * DeviceNotificationHeader (ProtocolVersion, MessageClass)
 */
public class DeviceNotificationHeader {

    @SerializedName("ProtocolVersion")
    private String protocolVersion = "";
    @SerializedName("MessageCategory")
    private String messageCategory = "";
    @SerializedName("MessageClass")
    private String messageClass = "";
    @SerializedName("MessageType")
    private String messageType = "";
    /**
     * This header has DeviceID but no ServiceID, unlike MessageHeader, so the two header types
     * cannot stand in for each other.
     */
    @SerializedName("POIID")
    private String poiId = "";
    @SerializedName("SaleID")
    private String saleID = "";
    @SerializedName("DeviceID")
    private String deviceID = "";


    public String getProtocolVersion() { return this.protocolVersion; }

    public String getMessageClass() { return this.messageClass; }

    public String getMessageCategory() {
        return messageCategory;
    }

    public String getMessageType(){
        return messageType;
    }

    public String getPoiId() { return this.poiId; }

    public String getSaleID() { return this.saleID; }

    public String getDeviceID() { return deviceID; }
}
