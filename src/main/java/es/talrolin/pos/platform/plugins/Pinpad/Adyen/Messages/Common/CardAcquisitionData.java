/*
 * Payload of a card-acquisition request, pairing the sale part (transaction ID and requested token
 * type) with the transaction part (amount and payment type). Gson can create it empty, or the
 * second constructor can take both parts ready-made.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * class CardAcquisitionData
 */
public class CardAcquisitionData {
    @SerializedName("SaleData")
    private CardAcquisitionSaleData saleData;

    @SerializedName("CardAcquisitionTransaction")
    private CardAcquisitionTransaction cardAcquisitionTransaction;

    public CardAcquisitionData() {
        saleData = new CardAcquisitionSaleData();
        cardAcquisitionTransaction = new CardAcquisitionTransaction();
    }

    /**
     * Both parts are kept by reference; a null part drops its key from Gson's default output.
     */
    public CardAcquisitionData(CardAcquisitionSaleData saleData, CardAcquisitionTransaction cardAcquisitionTransaction) {
        this.saleData = saleData;
        this.cardAcquisitionTransaction = cardAcquisitionTransaction;
    }

    public CardAcquisitionSaleData getSaleData() {
        return saleData;
    }

    public CardAcquisitionTransaction getCardAcquisitionTransaction() { return cardAcquisitionTransaction; }
}
