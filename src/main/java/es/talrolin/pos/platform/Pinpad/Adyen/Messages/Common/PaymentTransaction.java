/*
 * Holds the requested amounts of a payment under "AmountsReq"; the no-argument constructor starts
 * it with an empty AmountsReq rather than null.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class PaymentTransaction {
    @SerializedName("AmountsReq")
    private AmountsReq amountsReq;

    public PaymentTransaction() {
        this.amountsReq = new AmountsReq();
    }

    public PaymentTransaction(AmountsReq amountsReq) {
        this.amountsReq = amountsReq;
    }
}
