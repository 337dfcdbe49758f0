/*
 * Body of a card-acquisition request, made of the POIMessage content plus a CardAcquisitionData
 * serialized under "CardAcquisitionRequest".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AcquisitionSaleToPOIRequest extends POIMessage {

    /**
     * The JSON key differs from the field name, so renaming the field keeps the wire format but
     * editing the annotation changes it.
     */
    @SerializedName("CardAcquisitionRequest")private CardAcquisitionData cardAcquisitionData;

    public AcquisitionSaleToPOIRequest() {
        cardAcquisitionData = new CardAcquisitionData();
    }

    /**
     * Takes the data first and the header second, the reverse of
     * AbortAcquisitionSaleToPOIRequest's order.
     */
    public AcquisitionSaleToPOIRequest(CardAcquisitionData cardAcquisitionData, MessageHeader header) {
        super(header);
        this.cardAcquisitionData = cardAcquisitionData;
    }

    public CardAcquisitionData getCardAcquisitionData() {
        return this.cardAcquisitionData;
    }

}
