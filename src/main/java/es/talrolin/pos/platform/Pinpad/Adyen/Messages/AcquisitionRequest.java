/*
 * Top-level Gson envelope for a card-acquisition request, nesting an AcquisitionSaleToPOIRequest
 * under "SaleToPOIRequest".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.AcquisitionSaleToPOIRequest;

public class AcquisitionRequest {

    @SerializedName("SaleToPOIRequest")private AcquisitionSaleToPOIRequest saleToPOIRequest;

    public AcquisitionRequest() {
        saleToPOIRequest = new AcquisitionSaleToPOIRequest();
    }

    /**
     * Takes a body that is already built, while the no-argument form starts from empty defaults;
     * neither form checks for null.
     */
    public AcquisitionRequest(AcquisitionSaleToPOIRequest content) {
        saleToPOIRequest = content;
    }

    public AcquisitionSaleToPOIRequest getSaleToPOIRequest() {
        return this.saleToPOIRequest;
    }

}
