/*
 * The "X" and "Y" values of a captured signature's area, kept as strings. Both getters return ""
 * in place of null.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AreaSize {

    @SerializedName("X")private String x;
    @SerializedName("Y")private String y;

    public AreaSize() {

        this.x = "";
        this.y = "";
    }

    public String getX() { if (this.x != null) return this.x; else return ""; }

    public String getY() { if (this.y != null) return this.y; else return ""; }

}
