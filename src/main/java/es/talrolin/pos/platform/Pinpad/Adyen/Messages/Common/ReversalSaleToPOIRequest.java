/*
 * Reversal command sent to the terminal, with a ReversalRequest under "ReversalRequest" beside the
 * inherited header. The two-argument constructor takes the header first.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class ReversalSaleToPOIRequest extends POIMessage {
    @SerializedName("ReversalRequest")
    private ReversalRequest reversalRequest;

    public ReversalSaleToPOIRequest() {
        this.reversalRequest = new ReversalRequest();
    }

    public ReversalSaleToPOIRequest(MessageHeader header, ReversalRequest reversalRequest) {
        super(header);
        this.reversalRequest = reversalRequest;
    }
}
