/*
 * Event carried inside a device notification: its name, details, time stamp and any rejected
 * message, all kept as raw strings. Fields default to "" when a key is missing, but the getters
 * return null after an explicit JSON null.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class EventNotification {
    @SerializedName("RejectedMessage")
    private String rejectedMessage = "";

    @SerializedName("EventToNotify")
    private String eventToNotify = "";

    @SerializedName("TimeStamp")
    private String timeStamp = "";

    @SerializedName("EventDetails")
    private String eventDetails = "";

    public String getRejectedMessage() {
        return rejectedMessage;
    }

    public String getEventToNotify() {
        return eventToNotify;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getEventDetails() {
        return eventDetails;
    }
}
