/*
 * Diagnosis response message: the base-class header plus the body parsed from "DiagnosisResponse".
 * The getter never returns null and gives a fresh empty body instead.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class DiagnosisSaleToPOIResponse extends POIMessage {

    @SerializedName("DiagnosisResponse")
    private DiagnosisResponseData diagnosisResponse = new DiagnosisResponseData();


    public DiagnosisResponseData getDiagnosisResponse() {
        return (diagnosisResponse != null ? diagnosisResponse : new DiagnosisResponseData());
    }
}
