/*
 * Base for full terminal messages, giving each subclass a header under "MessageHeader".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public abstract class POIMessage {
    @SerializedName("MessageHeader")
    private MessageHeader messageHeader;

    public POIMessage() {
        messageHeader = new MessageHeader();
    }

    /**
     * The header is stored as given; the no-argument constructor creates an empty one instead.
     */
    public POIMessage(MessageHeader messageHeader) {
        this.messageHeader = messageHeader;
    }

    public MessageHeader getMessageHeader() { return messageHeader; }
}
