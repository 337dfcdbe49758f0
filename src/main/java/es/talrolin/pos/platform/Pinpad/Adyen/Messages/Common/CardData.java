/*
 * Card details read from a reply: country code, entry modes, masked PAN, payment brand and
 * sensitive data. Its getters replace null with empty values.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class CardData {

    @SerializedName("CardCountryCode")private String cardCountryCode;
    /**
     * Read from a JSON array; it starts empty, and getEntryMode returns a new empty array if it is
     * null.
     */
    @SerializedName("EntryMode")private String[] entryMode;
    @SerializedName("MaskedPan")private String maskedPan;
    @SerializedName("PaymentBrand")private String paymentBrand;
    @SerializedName("SensitiveCardData")private SensitiveCardData sensitiveCardData;

    public CardData() {
        cardCountryCode = "";
        entryMode = new String[0];
        maskedPan = "";
        paymentBrand = "";
        sensitiveCardData = new SensitiveCardData();
    }

    public String[] getEntryMode() {
        if (entryMode != null) return entryMode;
        else return new String[0];
    }

    public String getMaskedPan() {
        if (maskedPan != null) return maskedPan;
        else return "";
    }

    public String getPaymentBrand(){
        if (paymentBrand != null) return paymentBrand;
        else return "";
    }

    /**
     * When the field is null, this returns a new SensitiveCardData without storing it, so any
     * changes made to it are lost.
     */
    public SensitiveCardData getSensitiveCardData(){
        if (sensitiveCardData != null) return sensitiveCardData;
        else return new SensitiveCardData();
    }

}
