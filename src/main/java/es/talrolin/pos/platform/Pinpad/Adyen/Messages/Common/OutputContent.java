/*
 * Receipt content as a format string and an array of text items. The getters return "" or a new
 * empty array in place of null, so callers can loop over the text without a check.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class OutputContent {
    @SerializedName("OutputFormat")
    private String outputFormat = "";

    @SerializedName("OutputText")
    private OutputTextItem[] outputText = new OutputTextItem[0];

    public String getOutputFormat() {
        return (outputFormat != null ? outputFormat : "");
    }

    public OutputTextItem[] getOutputText() {
        return (outputText != null ? outputText : new OutputTextItem[0]);
    }
}
