/*
 * Gson target for a device notification, which arrives under the SaleToPOIRequest key instead of
 * SaleToPOIResponse, so it reuses a request-shaped inner type.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class DeviceNotificationResponse
 */
public class DeviceNotificationResponse {
    @SerializedName("SaleToPOIRequest")
    private NotificationSaleToPOIRequest saleToPOIRequest;

    public DeviceNotificationResponse() {
        saleToPOIRequest = new NotificationSaleToPOIRequest();
    }

    public NotificationSaleToPOIRequest getSaleToPOIRequest() {
        return saleToPOIRequest;
    }
}
