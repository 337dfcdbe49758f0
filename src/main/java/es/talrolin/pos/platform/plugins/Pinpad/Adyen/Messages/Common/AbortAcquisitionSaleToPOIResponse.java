/*
 * Inner body of an abort reply: the inherited POIMessage part plus EnableServiceResponse, whose
 * ResponseData holds the result, error condition and additional response.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AbortAcquisitionSaleToPOIResponse extends POIMessage {

    @SerializedName("EnableServiceResponse")
    private EnableServiceResponseData enableServiceResponse;

    /**
     * Preset so callers can reach getResponse() even if the reply omitted the block.
     */
    public AbortAcquisitionSaleToPOIResponse() {
        enableServiceResponse = new EnableServiceResponseData();
    }

    public EnableServiceResponseData getEnableServiceResponse() {
        return enableServiceResponse;
    }
}
