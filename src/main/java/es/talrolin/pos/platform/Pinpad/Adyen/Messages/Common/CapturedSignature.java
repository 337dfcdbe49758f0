/*
 * A captured signature, made of its area size and the points under "SignaturePoint". Its getters
 * never return null.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class CapturedSignature {

    @SerializedName("AreaSize")private AreaSize areaSize;
    @SerializedName("SignaturePoint")private SignaturePoint[] signaturePoint;

    public CapturedSignature() {

        areaSize = new AreaSize();
        signaturePoint = new SignaturePoint[0];
    }

    /**
     * When the field is null, this returns a new empty AreaSize without storing it, so each such
     * call gives a different instance.
     */
    public AreaSize getAreaSize() {
        if (areaSize != null) return areaSize;
        else return new AreaSize();
    }

    /**
     * Returns an empty array in place of null, so callers can loop over the result directly.
     */
    public SignaturePoint[] getSignaturePoint() {
        if (signaturePoint != null) return signaturePoint;
        else return new SignaturePoint[0];
    }

}
