/*
 * Wrapper for the repeated message body inside a status reply; the body starts as an empty
 * instance, and its getter has no null fallback.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class RepeatedMessageResponse {
    @SerializedName("RepeatedResponseMessageBody")
    private RepeatedResponseMessageBody repeatedResponseMessageBody = new RepeatedResponseMessageBody();

    public RepeatedResponseMessageBody getRepeatedResponseMessageBody() {
        return repeatedResponseMessageBody;
    }
}
