/*
 * Read-only header of a device notification, filled by Gson from the JSON keys in the annotations.
 * Every field starts as an empty string, so a missing key reads back as "". An explicit JSON null
 * still leaves the field null, because these getters do no null check.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class DeviceNotificationHeader {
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

    @SerializedName("SaleID")
    private String saleID = "";

    @SerializedName("DeviceID")
    private String deviceID = "";

    public String getProtocolVersion() { return protocolVersion; }
    public String getMessageClass() { return messageClass; }
    public String getMessageCategory() { return messageCategory; }
    public String getMessageType() { return messageType; }
    public String getPoiId() { return poiId; }
    public String getSaleID() { return saleID; }
    public String getDeviceID() { return deviceID; }
}
