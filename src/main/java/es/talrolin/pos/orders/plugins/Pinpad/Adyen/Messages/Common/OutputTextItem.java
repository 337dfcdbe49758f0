/*
 * Holds one piece of receipt text with a character style, an end-of-line flag and the text itself.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * OutputTextItem (CharacterStyle, EndOfLineFlag, Text)
 */
public class OutputTextItem {

    @SerializedName("CharacterStyle")
    private String characterStyle = "";
    /**
     * This is a primitive boolean, so a missing key leaves it false and it can never hold null.
     */
    @SerializedName("EndOfLineFlag")
    private boolean endOfLineFlag = false;
    @SerializedName("Text")
    private String text = "";


    /**
     * Style and text fall back to "" when the JSON sets them to null.
     */
    public String getCharacterStyle() { return this.characterStyle == null ? "" : this.characterStyle; }

    public boolean isEndOfLineFlag() { return this.endOfLineFlag; }

    public String getText() { return this.text == null ? "" : this.text; }
}
