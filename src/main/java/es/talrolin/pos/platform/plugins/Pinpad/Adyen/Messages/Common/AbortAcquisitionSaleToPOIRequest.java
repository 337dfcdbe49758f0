/*
 * Inner body of an abort request: the POIMessage part from the superclass plus an
 * EnableServiceRequest under the EnableServiceRequest key.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AbortAcquisitionSaleToPOIRequest extends POIMessage {

    @SerializedName("EnableServiceRequest")
    private EnableServiceRequest enableServiceRequest;

    public AbortAcquisitionSaleToPOIRequest() {
        enableServiceRequest = new EnableServiceRequest();
    }

    /**
     * Hands the header to POIMessage and keeps the given EnableServiceRequest, which supplies the
     * TransactionAction and DisplayOutput fields.
     */
    public AbortAcquisitionSaleToPOIRequest(MessageHeader header, EnableServiceRequest enableServiceRequest) {
        super(header);
        this.enableServiceRequest = enableServiceRequest;
    }

    public EnableServiceRequest getEnableServiceRequest() {
        return enableServiceRequest;
    }
}
