/*
 * Wraps the requested amounts under the "AmountsReq" key of a payment request.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class PaymentTransaction {

    /**
     * Información sobre el importe de la operación
     */
    @SerializedName("AmountsReq")
    private AmountsReq amountsReq;

    /**
     * An empty AmountsReq makes the key appear in the serialized JSON instead of being left out.
     */
    public PaymentTransaction () {
        amountsReq = new AmountsReq();
    }

    public PaymentTransaction(AmountsReq amountsReq) {
        this.amountsReq = amountsReq;
    }
}
