/*
 * Requested amount and currency for a payment, serialized as "Currency" and "RequestedAmount". It
 * has no getters or setters, so its values are fixed when it is constructed.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AmountsReq {

    @SerializedName("Currency")private String currency;
    @SerializedName("RequestedAmount")private double requestedAmount;

    public AmountsReq(){

        currency = "";
        requestedAmount = 0;
    }

    public AmountsReq(String currency, double requestedAmount) {
        this.currency = currency;
        this.requestedAmount = requestedAmount;
    }

}
