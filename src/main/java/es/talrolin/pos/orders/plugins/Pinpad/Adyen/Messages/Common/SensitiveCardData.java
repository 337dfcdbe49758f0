/*
 * Carries the card sequence number and the expiry date as strings.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class SensitiveCardData {
    @SerializedName("CardSeqNumb")
    private String cardSeqNumb;

    @SerializedName("ExpiryDate")
    private String expiryDate;

    /**
     * Both fields start as "", so the keys appear in the serialized JSON unless a setter later
     * sets them to null.
     */
    public SensitiveCardData() {
        setCardSeqNumb("");
        setExpiryDate("");
    }

    public void setCardSeqNumb(String cardSeqNumb) {
        this.cardSeqNumb = cardSeqNumb;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
