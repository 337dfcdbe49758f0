/*
 * Carries a currency code and a requested amount that Gson writes under "Currency" and
 * "RequestedAmount", e.g. ("EUR", 12.5) gives {"Currency":"EUR","RequestedAmount":12.5}.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * AmountsReq (Currency, RequestedAmount)
 * */
public class AmountsReq {

    @SerializedName("Currency")
    private String currency = "";
    @SerializedName("RequestedAmount")
    private double requestedAmount = 0.0;

    public AmountsReq()
    {}

    /**
     * Nothing is checked; with Gson's default settings a null currency makes the "Currency" key
     * disappear.
     */
    public AmountsReq(String currency, double requestedAmount) {
        this.currency = currency;
        this.requestedAmount = requestedAmount;
    }
}
