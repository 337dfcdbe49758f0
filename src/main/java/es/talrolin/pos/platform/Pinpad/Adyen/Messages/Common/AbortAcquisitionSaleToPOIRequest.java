/*
 * Body of an abort-acquisition request, made of the POIMessage content plus an
 * EnableServiceRequest serialized under "EnableServiceRequest".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AbortAcquisitionSaleToPOIRequest extends POIMessage{

    @SerializedName("EnableServiceRequest")private EnableServiceRequest enableServiceRequest;

    /**
     * Leaves the POIMessage part to its own no-argument constructor and supplies an empty
     * EnableServiceRequest.
     */
    public AbortAcquisitionSaleToPOIRequest(){
        enableServiceRequest = new EnableServiceRequest();
    }

    /**
     * Passes the header to the POIMessage constructor and stores enableServiceRequest unchanged,
     * even when it is null.
     */
    public AbortAcquisitionSaleToPOIRequest(MessageHeader header, EnableServiceRequest enableServiceRequest) {
        super(header);
        this.enableServiceRequest = enableServiceRequest;
    }

    public EnableServiceRequest getEnableServiceRequest() {
        return this.enableServiceRequest;
    }

}
