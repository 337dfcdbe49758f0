/*
 * Top-level Gson envelope for a diagnosis request, nesting its body under "SaleToPOIRequest". The
 * body is either empty by default or passed in.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.DiagnosisSaleToPOIRequest;

public class DiagnosisRequest {

    @SerializedName("SaleToPOIRequest")private DiagnosisSaleToPOIRequest saleToPOIRequest;

    public DiagnosisRequest() {
        saleToPOIRequest = new DiagnosisSaleToPOIRequest();
    }

    /**
     * Stores the content as given, and getSaleToPOIRequest returns it without a null check.
     */
    public DiagnosisRequest(DiagnosisSaleToPOIRequest content) {
        saleToPOIRequest = content;
    }

    public DiagnosisSaleToPOIRequest getSaleToPOIRequest() {
        return saleToPOIRequest;
    }

}
