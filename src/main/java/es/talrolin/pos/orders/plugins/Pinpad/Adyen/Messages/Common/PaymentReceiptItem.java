/*
 * Holds one receipt document, tagged by a qualifier string, together with its printable
 * OutputContent; neither getter returns null.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * PaymentReceiptItem (DocumentQualifier, OutputContent)
 */
public class PaymentReceiptItem {

    @SerializedName("DocumentQualifier")
    private String documentQualifier = "";
    @SerializedName("OutputContent")
    private OutputContent outputContent = new OutputContent();

    public String getDocumentQualifier() { return this.documentQualifier == null ? "" : this.documentQualifier; }

    /**
     * The fallback content has an empty text array, so a null OutputContent reads as a receipt
     * with no lines.
     */
    public OutputContent getOutputContent() {
        return this.outputContent == null ? new OutputContent() : this.outputContent;
    }
}
