/*
 * Gson model for the card-acquisition request sent to the terminal, with the inner
 * SaleToPOIRequest as its only JSON key.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common.AcquisitionSaleToPOIRequest;

/**
 * Class AcquisitionRequest
 *
 * JSon request to post Acquisition of a credit card.
 */
public class AcquisitionRequest {
    @SerializedName("SaleToPOIRequest")
    private AcquisitionSaleToPOIRequest saleToPOIRequest;

    public AcquisitionRequest() {
        saleToPOIRequest = new AcquisitionSaleToPOIRequest();
    }

    /**
     * Used when the caller has already built the header and CardAcquisitionData; the object is
     * kept by reference.
     */
    public AcquisitionRequest(AcquisitionSaleToPOIRequest saleToPOIRequest) {
        this.saleToPOIRequest = saleToPOIRequest;
    }

    public AcquisitionSaleToPOIRequest getSaleToPOIRequest() {
        return saleToPOIRequest;
    }
}
