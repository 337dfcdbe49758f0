/*
 * How a payment was made: the card data and an instrument type. The getters give a new empty
 * CardData or "" when a field is null, so they never return null.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class PaymentInstrumentData {
    @SerializedName("CardData")
    private CardData cardData = new CardData();

    @SerializedName("PaymentInstrumentType")
    private String paymentInstrumentType = "";

    public CardData getCardData() {
        return (cardData != null ? cardData : new CardData());
    }

    public String getPaymentInstrumentType() {
        return (paymentInstrumentType != null ? paymentInstrumentType : "");
    }
}
