/*
 * One point of a captured signature, with X and Y kept as text.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class SignaturePoint {
    // X cordinates
    @SerializedName("X")
    private String x = "";

    /**
     * A null value, for example after an explicit JSON null, comes back as "".
     */
    public String getX() { return !(x == null) ? x : ""; }
    // Y cordinates
    @SerializedName("Y")
    private String y = "";

    public String getY() { return !(y == null) ? y : ""; }
}
