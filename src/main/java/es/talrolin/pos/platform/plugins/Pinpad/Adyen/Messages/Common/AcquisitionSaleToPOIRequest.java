/*
 * Inner body of a card-acquisition request, combining the inherited POIMessage header with the
 * CardAcquisitionData sent under the CardAcquisitionRequest key.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AcquisitionSaleToPOIRequest extends POIMessage {

    @SerializedName("CardAcquisitionRequest")
    private CardAcquisitionData cardAcquisitionData;

    public AcquisitionSaleToPOIRequest() {
        cardAcquisitionData = new CardAcquisitionData();
    }

    /**
     * The data comes first and the header second here, which is the reverse of the abort request's
     * constructor.
     */
    public AcquisitionSaleToPOIRequest(CardAcquisitionData cardAcquisitionData, MessageHeader header) {
        super(header);
        this.cardAcquisitionData = cardAcquisitionData;
    }

    public CardAcquisitionData getCardAcquisitionData() { return cardAcquisitionData; }
}
