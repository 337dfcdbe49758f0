/*
 * Reversal reply wrapper; the body under "ReversalResponse" starts as an empty ReversalResponse
 * and is returned without a null check.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class ReversalSaleToPOIResponse extends POIMessage {
    @SerializedName("ReversalResponse")
    private ReversalResponse ReversalResponse = new ReversalResponse();

    public ReversalResponse getReversalResponse() {
        return ReversalResponse;
    }
}
