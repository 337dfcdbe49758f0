/*
 * Content for the terminal display: an output format, an array of text items and a
 * predefined-content reference. It has no getters, so Gson reflection is the way its values reach
 * the JSON.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class DisplayContent
 */
public class DisplayContent {
    @SerializedName("OutputFormat")
    private String outputFormat;

    @SerializedName("OutputText")
    private DisplayTextItem[] outputText;

    @SerializedName("PredefinedContent")
    private PredefinedContent predefinedContent;

    public DisplayContent() {
        outputFormat = "";
        // An empty array rather than null, so Gson writes OutputText as [].
        outputText = new DisplayTextItem[0];
        predefinedContent = new PredefinedContent();
    }

    public DisplayContent(String outputFormat, DisplayTextItem[] outputText, PredefinedContent predefinedContent) {
        this.outputFormat = outputFormat;
        this.outputText = outputText;
        this.predefinedContent = predefinedContent;
    }
}
