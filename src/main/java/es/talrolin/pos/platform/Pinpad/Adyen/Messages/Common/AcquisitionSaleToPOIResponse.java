/*
 * Body of a card-acquisition reply, which reads the "CardAcquisitionResponse" object as a
 * TransactionResponse.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Extends nothing, so it carries only this one field.
 */
public class AcquisitionSaleToPOIResponse {

    @SerializedName("CardAcquisitionResponse")private TransactionResponse cardAcquisitionResponse;

    public AcquisitionSaleToPOIResponse() {
        cardAcquisitionResponse = new TransactionResponse();
    }

    public TransactionResponse getCardAcquisitionResponse() {
        return this.cardAcquisitionResponse;
    }

}
