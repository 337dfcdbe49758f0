/*
 * Wraps the Response block of an EnableService reply; its ResponseData holds the result, the error
 * condition and the encoded additional response.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class EnableServiceResponseData {

    @SerializedName("Response")
    private ResponseData response;

    public EnableServiceResponseData() {
        response = new ResponseData();
    }

    public ResponseData getResponse() {
        return response;
    }
}
