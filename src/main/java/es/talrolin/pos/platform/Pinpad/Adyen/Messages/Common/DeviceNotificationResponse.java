/*
 * Outermost wrapper of a device notification. The object under "SaleToPOIRequest" is parsed into
 * the nested request, which is non-null before parsing.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class DeviceNotificationResponse {
    @SerializedName("SaleToPOIRequest")
    private NotificationSaleToPOIRequest saleToPOIRequest = new NotificationSaleToPOIRequest();

    public NotificationSaleToPOIRequest getSaleToPOIRequest() { return saleToPOIRequest; }
}
