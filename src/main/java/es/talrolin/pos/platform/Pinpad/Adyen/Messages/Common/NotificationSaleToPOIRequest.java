/*
 * Content of a device notification: its header and the event. Both start as empty objects, so they
 * stay non-null unless the JSON sets them to null.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class NotificationSaleToPOIRequest {
    @SerializedName("EventNotification")
    private EventNotification eventNotification = new EventNotification();

    @SerializedName("MessageHeader")
    private DeviceNotificationHeader messageHeader = new DeviceNotificationHeader();

    public EventNotification getEventNotification() { return eventNotification; }
    public DeviceNotificationHeader getMessageHeader() { return messageHeader; }
}
