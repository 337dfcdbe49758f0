/*
 * Gson target for a status reply.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.StatusSaleToPOIResponse;

public class StatusResponse {

    @SerializedName("SaleToPOIResponse")private StatusSaleToPOIResponse saleToPOIResponse;

    public StatusResponse(){
        this.saleToPOIResponse = new StatusSaleToPOIResponse();
    }

    /**
     * A null body falls back to an empty StatusSaleToPOIResponse, created new on each such call
     * and never stored.
     */
    public StatusSaleToPOIResponse getSaleToPOIResponse() {
        if (saleToPOIResponse != null) return saleToPOIResponse;
        else return new StatusSaleToPOIResponse();
    }

}
