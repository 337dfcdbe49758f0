/*
 * One line of display text, written as an object with a single Text key; instances fill the
 * OutputText array of DisplayContent.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class DisplayTextItem
 */
public class DisplayTextItem {
    @SerializedName("Text")
    private String text;

    public DisplayTextItem() {
        text = "";
    }

    public DisplayTextItem(String text) { this.text = text;}

    public String getText() {
        return text;
    }
}
