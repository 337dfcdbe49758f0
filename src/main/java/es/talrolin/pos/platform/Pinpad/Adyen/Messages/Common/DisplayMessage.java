/*
 * Display request naming the target device, the kind of information and the content to show.
 * EnableServiceRequest carries it as its display output.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class DisplayMessage {
    @SerializedName("Device")
    private String device = "";
    @SerializedName("InfoQualify")
    private String infoQualify = "";
    @SerializedName("OutputContent")
    private DisplayContent outputContent = new DisplayContent();

    public DisplayMessage() { }

    /**
     * Stores the values as given, so a null outputContent replaces the default empty content.
     */
    public DisplayMessage(String device, String infoQualify, DisplayContent outputContent) {
        this.device = device;
        this.infoQualify = infoQualify;
        this.outputContent = outputContent;
    }

    public String getDevice() {
        return device;
    }

    public String getInfoQualify() {
        return infoQualify;
    }

    /**
     * Returns the value serialized as "OutputContent"; the getter name differs from the field
     * name.
     */
    public DisplayContent getDisplayContent() { return outputContent; }
}
