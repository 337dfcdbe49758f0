/*
 * Top-level wrapper that Gson fills from the "SaleToPOIRequest" key of a device-notification JSON,
 * into a NotificationSaleToPOIRequest.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.NotificationSaleToPOIRequest;

/**
 * DeviceNotificationResponse (SaleToPOIRequest)
 * */
public class DeviceNotificationResponse {

    @SerializedName("SaleToPOIRequest")
    private NotificationSaleToPOIRequest saleToPOIRequest = new NotificationSaleToPOIRequest();

    /**
     * The field is returned without a check, so it is null if the JSON sets the key to null.
     */
    public NotificationSaleToPOIRequest getSaleToPOIRequest() {
        return saleToPOIRequest;
    }
}
