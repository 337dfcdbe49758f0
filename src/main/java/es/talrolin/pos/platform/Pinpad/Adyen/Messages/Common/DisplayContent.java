/*
 * Content for a display output: a format string, an array of text lines and predefined content,
 * written by Gson under the annotated keys.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class DisplayContent {
    @SerializedName("OutputFormat")
    private String outputFormat = "";
    @SerializedName("OutputText")
    private DisplayTextItem[] outputText = new DisplayTextItem[] {};
    @SerializedName("PredefinedContent")
    private PredefinedContent predefinedContent = new PredefinedContent();

    public DisplayContent() { }

    /**
     * Arguments are stored as given with no null replacement, so passing null discards the field
     * defaults.
     */
    public DisplayContent(String outputFormat, DisplayTextItem[] outputText, PredefinedContent predefinedContent) {
        this.outputFormat = outputFormat;
        this.outputText = outputText;
        this.predefinedContent = predefinedContent;
    }
}
