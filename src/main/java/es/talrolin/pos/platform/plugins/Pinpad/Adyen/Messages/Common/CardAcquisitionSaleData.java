/*
 * SaleData extended with a TokenRequestedType string, used as the SaleData of a card-acquisition
 * request.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class CardAcquisitionSaleData extends SaleData {

    @SerializedName("TokenRequestedType")
    private String tokenRequestedType;

    public CardAcquisitionSaleData() {
        super();
        tokenRequestedType = "";
    }

    /**
     * Always passes an empty SaleToAcquirerData to the superclass, so only the ID and the token
     * type come from the caller.
     */
    public CardAcquisitionSaleData(TransactionId id, String tokenRequestedType) {
        super(id, "");
        this.tokenRequestedType = tokenRequestedType;
    }

    public String getTokenRequestedType() {
        return tokenRequestedType;
    }
}
