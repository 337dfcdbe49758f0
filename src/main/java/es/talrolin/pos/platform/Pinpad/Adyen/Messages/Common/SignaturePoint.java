/*
 * One X/Y point of a captured signature, both held as strings; the getters turn a null left by
 * parsing into an empty string.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class SignaturePoint {
    @SerializedName("X")
    private String x = "";

    @SerializedName("Y")
    private String y = "";

    public String getX() {
        return x != null ? x : "";
    }

    public String getY() {
        return y != null ? y : "";
    }
}
