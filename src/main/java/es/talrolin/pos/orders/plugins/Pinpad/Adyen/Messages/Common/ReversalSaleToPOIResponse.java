/*
 * Reply envelope on top of POIMessage that carries the reversal result under "ReversalResponse".
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class ReversalSaleToPOIResponse extends POIMessage {
    @SerializedName("ReversalResponse")
    private ReversalResponse reversalResponse = new ReversalResponse();

    public ReversalResponse getReversalResponse() { return reversalResponse; }
}
