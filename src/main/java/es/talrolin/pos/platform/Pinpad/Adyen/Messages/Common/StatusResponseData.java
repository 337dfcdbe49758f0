/*
 * Body of a transaction status reply: the status query's own result, a reference to the message
 * being checked, and that message's repeated response. All three start as empty objects, and the
 * getters return them with no null fallback.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class StatusResponseData {
    @SerializedName("Response")
    private ResponseData response = new ResponseData();

    @SerializedName("MessageReference")
    private MessageReference messageReference = new MessageReference();

    @SerializedName("RepeatedMessageResponse")
    private RepeatedMessageResponse repeatedMessageResponse = new RepeatedMessageResponse();

    public MessageReference getMessageReference() {
        return messageReference;
    }

    public ResponseData getResponse() {
        return response;
    }

    public RepeatedMessageResponse getRepeatedMessageResponse() {
        return repeatedMessageResponse;
    }
}
