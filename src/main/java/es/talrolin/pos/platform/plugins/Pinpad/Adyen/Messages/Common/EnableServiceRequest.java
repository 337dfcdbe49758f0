/*
 * Body of an EnableService request: a transaction action string plus an optional display message,
 * sent inside the abort-acquisition request.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class EnableServiceRequest
 */
public class EnableServiceRequest {
    @SerializedName("TransactionAction")
    private String transactionAction;

    @SerializedName("DisplayOutput")
    private DisplayMessage displayOutput;

    public EnableServiceRequest() {
        transactionAction = "";
        // Left null by default, so Gson leaves DisplayOutput out of the JSON unless a message is
        // supplied.
        displayOutput = null;
    }

    public EnableServiceRequest(String transactionAction, DisplayMessage displayOutput) {
        this.transactionAction = transactionAction;
        this.displayOutput = displayOutput;
    }

    public String getTransactionAction() {
        return transactionAction;
    }

    public DisplayMessage getDisplayOutput() {
        return displayOutput;
    }
}
