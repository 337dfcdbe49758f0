/*
 * Inner body of a card-acquisition reply, mapping CardAcquisitionResponse to a
 * TransactionResponse; unlike its sibling types it does not extend POIMessage.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AcquisitionSaleToPOIResponse {

    @SerializedName("CardAcquisitionResponse")
    private TransactionResponse cardAcquisitionResponse;

    public AcquisitionSaleToPOIResponse() {
        cardAcquisitionResponse = new TransactionResponse();
    }

    public TransactionResponse getCardAcquisitionResponse() {
        return cardAcquisitionResponse;
    }
}
