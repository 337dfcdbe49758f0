/*
 * Gson model for the outgoing abort-acquisition request, with the whole payload under the
 * top-level key SaleToPOIRequest, built either empty or from a prepared inner request.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common.AbortAcquisitionSaleToPOIRequest;

/**
 * Class AbortAcquistionRequest
 *
 * JSon request to post AbortAcquisition.
 */
public class AbortAcquistionRequest {
    @SerializedName("SaleToPOIRequest")
    private AbortAcquisitionSaleToPOIRequest saleToPOIRequest;

    public AbortAcquistionRequest() {
        saleToPOIRequest = new AbortAcquisitionSaleToPOIRequest();
    }

    /**
     * Stores the given inner request by reference; under Gson's default settings a null here makes
     * the key disappear from the output.
     */
    public AbortAcquistionRequest(AbortAcquisitionSaleToPOIRequest saleToPOIRequest) {
        this.saleToPOIRequest = saleToPOIRequest;
    }

    public AbortAcquisitionSaleToPOIRequest getSaleToPOIRequest() {
        return saleToPOIRequest;
    }
}
