/*
 * Gson model for the reply to an abort-acquisition message, holding the terminal's answer under
 * the single top-level key SaleToPOIResponse.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common.AbortAcquisitionSaleToPOIResponse;

/**
 * Class AbortAcquisitionResponse
 *
 * JSon Response for message AbortAcquisition
 */
public class AbortAcquisitionResponse {
    @SerializedName("SaleToPOIResponse")
    private AbortAcquisitionSaleToPOIResponse saleToPOIResponse;

    /**
     * Starts with an empty inner object, so the getter returns an object even when the parsed JSON
     * lacks the key.
     */
    public AbortAcquisitionResponse() {
        saleToPOIResponse = new AbortAcquisitionSaleToPOIResponse();
    }

    public AbortAcquisitionSaleToPOIResponse getSaleToPOIResponse() {
        return saleToPOIResponse;
    }
}
