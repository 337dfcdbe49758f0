/*
 * Holds the header for outgoing messages: protocol version, category, class, type, and the POI,
 * service and sale identifiers. It has no getters, so its content reaches JSON only because Gson
 * reads the fields by reflection. The no-argument constructor sets every field to "", so all seven
 * keys are written.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * MessageHeader (ProtocolVersion, MessageClass)
 */
public class MessageHeader {

    @SerializedName("ProtocolVersion")
    private String protocolVersion;
    @SerializedName("MessageCategory")
    private String messageCategory;
    @SerializedName("MessageClass")
    private String messageClass;
    @SerializedName("MessageType")
    private String messageType;
    @SerializedName("POIID")
    private String poiId;
    @SerializedName("ServiceID")
    private String serviceID;
    @SerializedName("SaleID")
    private String saleID;


    public MessageHeader(){
        this.protocolVersion = "";
        this.messageCategory = "";
        this.messageClass = "";
        this.messageType = "";
        this.poiId = "";
        this.serviceID = "";
        this.saleID = "";
    }

    /**
     * The parameter order differs from the field order because messageClass comes before
     * messageCategory. A call passing (version, "Service", "Payment", …) therefore sets
     * MessageClass to "Service" and MessageCategory to "Payment". Swapping the two arguments
     * mislabels the message without any error.
     */
    public MessageHeader(String protocolVersion, String messageClass, String messageCategory, String messageType, String poiId, String serviceID, String saleID) {
        this.protocolVersion = protocolVersion;
        this.messageClass = messageClass;
        this.messageCategory = messageCategory;
        this.messageType = messageType;
        this.poiId = poiId;
        this.serviceID = serviceID;
        this.saleID = saleID;
    }
}
