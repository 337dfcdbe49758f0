/*
 * One text item of output content, with a character style and a flag marking the end of a line.
 * The string getters return "" for null, and a missing flag reads as false.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class OutputTextItem {
    @SerializedName("CharacterStyle")
    private String characterStyle = "";

    @SerializedName("EndOfLineFlag")
    private boolean endOfLineFlag = false;

    @SerializedName("Text")
    private String text = "";

    public String getCharacterStyle() {
        return (characterStyle != null ? characterStyle : "");
    }

    public boolean isEndOfLineFlag() {
        return endOfLineFlag;
    }

    public String getText() {
        return (text != null ? text : "");
    }
}
