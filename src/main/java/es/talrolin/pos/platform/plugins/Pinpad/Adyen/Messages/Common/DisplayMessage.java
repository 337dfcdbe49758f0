/*
 * Display instruction for the terminal, naming the target device, the info qualifier and the
 * content to show. It serves as the DisplayOutput of an EnableServiceRequest.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class DisplayMessage
 */
public class DisplayMessage {

    @SerializedName("Device")
    private String device;

    @SerializedName("InfoQualify")
    private String infoQualify;

    @SerializedName("OutputContent")
    private DisplayContent outputContent;

    public DisplayMessage() {
        device = "";
        infoQualify = "";
        outputContent = new DisplayContent();
    }

    /**
     * The third argument is stored as outputContent, written under the OutputContent key, and read
     * back by getDisplayContent.
     */
    public DisplayMessage(String device, String infoQualify, DisplayContent displayOutput) {
        this.device = device;
        this.infoQualify = infoQualify;
        this.outputContent = displayOutput;
    }

    public String getDevice() {
        return device;
    }

    public String getInfoQualify() {
        return infoQualify;
    }

    public DisplayContent getDisplayContent() {
        return outputContent;
    }
}
