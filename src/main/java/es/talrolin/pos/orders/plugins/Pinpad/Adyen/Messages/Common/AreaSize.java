/*
 * Holds a width and height pair under the keys "X" and "Y", stored as strings and read back as ""
 * when null.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * AreaSize (Y, X)
 */
public class AreaSize {
    @SerializedName("X")
    private String x = "";
    @SerializedName("Y")
    private String y = "";

    public String getX() {
        return this.x == null ? "" : this.x;
    }

    public String getY() {
        return this.y == null ? "" : this.y;
    }
}
