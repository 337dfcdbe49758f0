/*
 * One receipt: a qualifier naming the document, plus its output content. The getters return "" or
 * a new empty OutputContent for null, so the receipt text can be read without null checks.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class PaymentReceiptItem {
    @SerializedName("DocumentQualifier")
    private String documentQualifier = "";

    @SerializedName("OutputContent")
    private OutputContent outputContent = new OutputContent();

    public String getDocumentQualifier() {
        return (documentQualifier != null ? documentQualifier : "");
    }

    public OutputContent getOutputContent() {
        return (outputContent != null ? outputContent : new OutputContent());
    }
}
