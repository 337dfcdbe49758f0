/*
 * Top-level Gson envelope that puts an abort-acquisition body under the JSON key
 * "SaleToPOIRequest". The body is either empty by default or passed in already built.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.AbortAcquisitionSaleToPOIRequest;

public class AbortAcquistionRequest {

    @SerializedName("SaleToPOIRequest")private AbortAcquisitionSaleToPOIRequest saleToPOIRequest;

    public AbortAcquistionRequest() {
        saleToPOIRequest = new AbortAcquisitionSaleToPOIRequest();
    }

    /**
     * Stores the given body as is. With a null content, Gson's default settings leave the key out
     * of the output, and the getter returns null.
     */
    public AbortAcquistionRequest(AbortAcquisitionSaleToPOIRequest content) {
        saleToPOIRequest = content;
    }

    public AbortAcquisitionSaleToPOIRequest getSaleToPOIRequest() {
        return saleToPOIRequest;
    }

}
