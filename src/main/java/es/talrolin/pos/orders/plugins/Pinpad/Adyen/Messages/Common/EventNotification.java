/*
 * Describes the event in a device notification: the event name, a rejected-message payload, a
 * timestamp and details, all kept as strings.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * EventNotification (EventToNotify, RejectedMessage, TimeStamp, EventDetails)
 */
public class EventNotification {

    @SerializedName("RejectedMessage")
    private String rejectedMessage = "";
    @SerializedName("EventToNotify")
    private String eventToNotify = "";
    /**
     * The timestamp stays raw text; no date parsing happens here.
     */
    @SerializedName("TimeStamp")
    private String timeStamp = "";
    @SerializedName("EventDetails")
    private String eventDetails = "";

    /**
     * The getters do no null checks, so an explicit JSON null returns null despite the ""
     * defaults.
     */
    public String getRejectedMessage() { return rejectedMessage; }

    public String getEventToNotify() { return eventToNotify; }

    public String getTimeStamp() { return this.timeStamp; }

    public String getEventDetails() { return this.eventDetails; }
}
