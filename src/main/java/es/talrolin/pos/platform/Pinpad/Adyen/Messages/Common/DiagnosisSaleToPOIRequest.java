/*
 * Diagnosis request message: the header from the base class plus the diagnosis body under
 * "DiagnosisRequest".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class DiagnosisSaleToPOIRequest extends POIMessage {

    @SerializedName("DiagnosisRequest")
    private DiagnosisRequestData diagnosisRequest;

    /**
     * Gives an empty header and a body that asks for host diagnosis.
     */
    public DiagnosisSaleToPOIRequest() {
        super();
        diagnosisRequest = new DiagnosisRequestData();
    }

    /**
     * Both arguments are stored as given, and null is not replaced.
     */
    public DiagnosisSaleToPOIRequest(DiagnosisRequestData diagnosisRequest, MessageHeader header) {
        super(header);
        this.diagnosisRequest = diagnosisRequest;
    }

    public DiagnosisRequestData getDiagnosisRequest() {
        return diagnosisRequest;
    }
}
