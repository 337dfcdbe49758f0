/*
 * Gson target for the card-acquisition reply; the inner SaleToPOIResponse object carries the
 * TransactionResponse.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common.AcquisitionSaleToPOIResponse;

/**
 * Class AcquisitionResponse
 *
 * JSon Response for message PostAcquisition.
 */
public class AcquisitionResponse {
    @SerializedName("SaleToPOIResponse")
    private AcquisitionSaleToPOIResponse saleToPOIResponse;

    /**
     * The default instance keeps the getter from returning null when the reply omits that key.
     */
    public AcquisitionResponse() {
        saleToPOIResponse = new AcquisitionSaleToPOIResponse();
    }

    public AcquisitionSaleToPOIResponse getSaleToPOIResponse() {
        return saleToPOIResponse;
    }
}
