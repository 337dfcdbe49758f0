/*
 * Sale data for card acquisition, adding a "TokenRequestedType" string to the inherited SaleData
 * fields.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class CardAcquisitionSaleData extends SaleData {

    @SerializedName("TokenRequestedType")private String tokenRequestedType;

    public CardAcquisitionSaleData() {
        super();
        tokenRequestedType = "";
    }

    /**
     * Passes "" as SaleData's second argument, so the caller supplies only the transaction id and
     * the token type.
     */
    public CardAcquisitionSaleData(TransactionId transactionId, String tokenRequestedType) {
        super(transactionId, "");
        this.tokenRequestedType = tokenRequestedType;
    }

    public String getTokenRequestedType() {
        return this.tokenRequestedType;
    }

}
