/*
 * Holds the authorized amount and currency from a response, and the currency getter never returns
 * null.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * AmountsResp (AuthorizedAmount, Currency)
 */
public class AmountsResp {
    @SerializedName("AuthorizedAmount")
    private double authorizedAmount = 0.0;
    @SerializedName("Currency")
    private String currency = "";

    public AmountsResp(){}

    /**
     * The field is a primitive double, so a missing "AuthorizedAmount" key reads as 0.0, not null.
     */
    public double getAuthorizedAmount() {
        return this.authorizedAmount;
    }

    public String getCurrency() {
        return this.currency == null ? "" : this.currency;
    }
}
