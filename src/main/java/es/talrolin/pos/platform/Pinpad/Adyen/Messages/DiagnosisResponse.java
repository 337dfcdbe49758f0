/*
 * Gson target for a diagnosis reply, exposing the body found under "SaleToPOIResponse".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.DiagnosisSaleToPOIResponse;

public class DiagnosisResponse {

    @SerializedName("SaleToPOIResponse")private DiagnosisSaleToPOIResponse saleToPOIResponse;

    public DiagnosisResponse() {
        this.saleToPOIResponse = new DiagnosisSaleToPOIResponse();
    }

    /**
     * An explicit null body yields a new empty DiagnosisSaleToPOIResponse, which is not stored, so
     * each such call returns a different object.
     */
    public DiagnosisSaleToPOIResponse getSaleToPOIResponse() {
        if (saleToPOIResponse != null) return this.saleToPOIResponse;
        else return new DiagnosisSaleToPOIResponse();
    }

}
