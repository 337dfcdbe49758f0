/*
 * Gson target for a card-acquisition reply, whose body under "SaleToPOIResponse" is read with
 * getSaleToPOIResponse.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.AcquisitionSaleToPOIResponse;

public class AcquisitionResponse {

    @SerializedName("SaleToPOIResponse")private AcquisitionSaleToPOIResponse saleToPOIResponse;

    /**
     * Because Gson calls this constructor, a reply that lacks the key keeps this empty body
     * instead of null.
     */
    public AcquisitionResponse() {
        saleToPOIResponse = new AcquisitionSaleToPOIResponse();
    }

    public AcquisitionSaleToPOIResponse getSaleToPOIResponse() {
        return this.saleToPOIResponse;
    }

}
