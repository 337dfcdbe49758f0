/*
 * Enable-service response body holding the "Response" result. The getter can return null after an
 * explicit JSON null.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class EnableServiceResponseData {
    @SerializedName("Response")
    private ResponseData response = new ResponseData();

    public ResponseData getResponse() { return response; }
}
