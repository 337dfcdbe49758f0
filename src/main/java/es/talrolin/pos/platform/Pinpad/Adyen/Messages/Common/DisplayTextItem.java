/*
 * One line of display text, serialized under "Text". DisplayContent holds an array of these.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class DisplayTextItem {

    @SerializedName("Text")
    private String text = "";

    public DisplayTextItem() { }

    public DisplayTextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
