/*
 * Abstract base that holds a MessageHeader for subclasses; the no-argument constructor supplies an
 * empty header.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * POIMessage (MessageHeader)
 */
public abstract class POIMessage {
    /**
     * The field is private and has no getter, so subclasses can set it only through the
     * constructors.
     */
    @SerializedName("MessageHeader")
    private MessageHeader messageHeader;

    public POIMessage() {
        this.messageHeader = new MessageHeader();
    }

    public POIMessage(MessageHeader messageHeader) {
        this.messageHeader = messageHeader;
    }
}
