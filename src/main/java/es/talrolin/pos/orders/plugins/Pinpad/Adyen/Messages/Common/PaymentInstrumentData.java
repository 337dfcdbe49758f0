/*
 * Describes the payment instrument: nested card data and an instrument type string, with the
 * getters substituting a new CardData or "" when a field is null.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * PaymentInstrumentData (CardData, PaymentInstrumentType)
 */
public class PaymentInstrumentData {

    @SerializedName("CardData")
    private CardData cardData = new CardData();
    @SerializedName("PaymentInstrumentType")
    private String paymentInstrumentType = "";

    public PaymentInstrumentData()
    {}

    /**
     * A substituted CardData is new on each call and is not kept.
     */
    public CardData getCardData() {
        return this.cardData == null ? new CardData() : this.cardData;
    }

    public String getPaymentInstrumentType() {
        return this.paymentInstrumentType == null ? "" : this.paymentInstrumentType;
    }
}
