/*
 * Authorized amount and currency read from a reply. getCurrency returns "" in place of null.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AmountsResp {

    /**
     * A primitive, so it stays 0 when the key is missing or null, and 0 cannot tell "absent" apart
     * from a zero amount.
     */
    @SerializedName("AuthorizedAmount")private double authorizedAmount;
    @SerializedName("Currency")private String currency;

    public AmountsResp() {
        this.authorizedAmount = 0;
        this.currency = "";
    }

    public double getAuthorizedAmount() {
        return this.authorizedAmount;
    }

    public String getCurrency() { if (this.currency != null) return this.currency; else return ""; }

}
