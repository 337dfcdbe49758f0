package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/*
    Informacion sensible de la tarjeta.
 */

public class SensitiveCardData {
    // Numero de secuencia de la tarjeta
    @SerializedName("CardSeqNumb")
    private String cardSeqNumb;

    // Fecha de expiración de la tarjeta (mes/año).
    @SerializedName("ExpiryDate")
    private String expiryDate;

    /**
     * Both fields start empty, not null, so they are always serialized.
     */
    public SensitiveCardData() {
        setCardSeqNumb("");
        setExpiryDate("");
    }

    /**
     * Only setters are declared, and the values are set through them.
     */
    public void setCardSeqNumb(String cardSeqNumb) {
        this.cardSeqNumb = cardSeqNumb;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
