/*
 * Body of an abort-acquisition reply, adding the "EnableServiceResponse" payload to the POIMessage
 * fields.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AbortAcquisitionSaleToPOIResponse extends POIMessage{

    @SerializedName("EnableServiceResponse")private EnableServiceResponseData enableServiceResponse;

    /**
     * When Gson builds this object, the empty payload stays in place if the reply has no
     * "EnableServiceResponse" key.
     */
    public AbortAcquisitionSaleToPOIResponse() {
        super();
        this.enableServiceResponse = new EnableServiceResponseData();
    }

    public EnableServiceResponseData getEnableServiceResponse() {
        return this.enableServiceResponse;
    }

}
