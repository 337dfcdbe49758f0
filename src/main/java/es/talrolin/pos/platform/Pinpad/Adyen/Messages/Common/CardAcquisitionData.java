/*
 * Contents of a card-acquisition request: sale data under "SaleData" and the transaction under
 * "CardAcquisitionTransaction". Both parts are either empty by default or passed in already built.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class CardAcquisitionData {

    @SerializedName("SaleData")private CardAcquisitionSaleData saleData;
    @SerializedName("CardAcquisitionTransaction")private CardAcquisitionTransaction cardAcquisitionTransaction;

    public CardAcquisitionData() {
        saleData = new CardAcquisitionSaleData();
        cardAcquisitionTransaction = new CardAcquisitionTransaction();
    }

    /**
     * Stores both parts as given, including null.
     */
    public CardAcquisitionData(CardAcquisitionSaleData saleData, CardAcquisitionTransaction cardAcquisitionTransaction) {
        this.saleData = saleData;
        this.cardAcquisitionTransaction = cardAcquisitionTransaction;
    }

    /**
     * Unlike the reply classes, these getters return null unchanged.
     */
    public CardAcquisitionSaleData getSaleData() {
        return this.saleData;
    }

    public CardAcquisitionTransaction getCardAcquisitionTransaction() {
        return this.cardAcquisitionTransaction;
    }

}
