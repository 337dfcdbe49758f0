/*
 * Holds card details read from a payment response: country code, entry modes, masked PAN, payment
 * brand and a nested sensitive-data object. Each getter replaces null with "", an empty array or a
 * new SensitiveCardData, so a caller can chain calls on the results without null checks.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * CardData (CardCountryCode, EntryMode, MaskedPan, PaymentBrand, SensitiveCardData)
 */
public class CardData {

    /**
     * Gson fills this field, but no getter in this class reads it.
     */
    @SerializedName("CardCountryCode")
    private String cardCountryCode = "";
    /**
     * Gson expects a JSON array under "EntryMode"; a plain string under this key fails to parse.
     */
    @SerializedName("EntryMode")
    private String[] entryMode = new String[0];
    @SerializedName("MaskedPan")
    private String maskedPan = "";
    @SerializedName("PaymentBrand")
    private String paymentBrand = "";
    @SerializedName("SensitiveCardData")
    private SensitiveCardData sensitiveCardData = new SensitiveCardData();


    public CardData() {}

    /**
     * The stored array is returned directly, not copied.
     */
    public String[] getEntryMode() {
        return this.entryMode == null ? new String[0] : this.entryMode;
    }

    public String getMaskedPan() { return this.maskedPan == null ? "" : this.maskedPan;}

    public String getPaymentBrand() { return this.paymentBrand == null ? "" : this.paymentBrand;}

    public SensitiveCardData getSensitiveCardData() {
        return this.sensitiveCardData == null ? new SensitiveCardData() : this.sensitiveCardData;
    }
}
