/*
 * Gson wrapper for the reply to an abort-acquisition request, holding the reply body under the
 * JSON key "SaleToPOIResponse".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.AbortAcquisitionSaleToPOIResponse;

public class AbortAcquisitionResponse {

    @SerializedName("SaleToPOIResponse")private AbortAcquisitionSaleToPOIResponse saleToPOIResponse;

    public AbortAcquisitionSaleToPOIResponse getSaleToPOIResponse() {
        return this.saleToPOIResponse;
    }

    /**
     * Gson calls this no-argument constructor, so a reply that omits the key still leaves a
     * non-null body in place.
     */
    public AbortAcquisitionResponse() {
        saleToPOIResponse = new AbortAcquisitionSaleToPOIResponse();
    }

}
