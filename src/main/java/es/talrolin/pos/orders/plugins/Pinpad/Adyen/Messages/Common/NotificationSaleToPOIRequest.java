/*
 * Holds the body of a device notification: an EventNotification paired with a
 * DeviceNotificationHeader stored under the "MessageHeader" key. Both start non-null, but the
 * getters return the fields without checks, so a JSON null for either key comes back as null.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * NotificationSaleToPOIRequest (EventNotification, MessageHeader)
 */
public class NotificationSaleToPOIRequest {
    @SerializedName("EventNotification")
    private EventNotification eventNotification = new EventNotification();
    @SerializedName("MessageHeader")
    private DeviceNotificationHeader messageHeader = new DeviceNotificationHeader();

    public NotificationSaleToPOIRequest() {}

    public EventNotification getEventNotification() {
        return eventNotification;
    }

    public DeviceNotificationHeader getMessageHeader() {
        return messageHeader;
    }

}
