/*
 * Holds one printable block: an output format string and an ordered array of text items, both
 * returned non-null by their getters.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * OutputContent (OutputFormat, OutputText)
 */
public class OutputContent {

    @SerializedName("OutputFormat")
    private String outputFormat = "";
    @SerializedName("OutputText")
    private OutputTextItem[] outputText = new OutputTextItem[0];


    public String getOutputFormat() { return this.outputFormat == null ? "" : this.outputFormat; }

    /**
     * The stored array is returned without copying, and its elements keep the order of the JSON
     * array.
     */
    public OutputTextItem[] getOutputText() {
        return this.outputText == null ? new OutputTextItem[0] : this.outputText;
    }
}
