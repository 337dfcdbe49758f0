/*
 * Enable-service request body: a transaction action plus an optional display message.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class EnableServiceRequest {
    @SerializedName("TransactionAction")
    private String transactionAction = "";
    /**
     * Starts null rather than empty. Under Gson's default settings a null field is left out of the
     * JSON, so no "DisplayOutput" key is sent unless a message is given.
     */
    @SerializedName("DisplayOutput")
    private DisplayMessage displayOutput = null;

    public EnableServiceRequest() { }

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
