/*
 * Pairs a signature area size with an array of signature points. Both getters return an empty
 * object or a zero-length array when the field is null.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/***
 * CapturedSignature (AreaSize, SignaturePoint)
 */
public class CapturedSignature {

    @SerializedName("AreaSize")
    private AreaSize areaSize = new AreaSize();
    @SerializedName("SignaturePoint")
    private SignaturePoint[] signaturePoint = new SignaturePoint[0];

    /**
     * The substitute is not stored, so each call on a null field builds a new AreaSize.
     */
    public AreaSize getAreaSize() {
        return this.areaSize == null ? new AreaSize() : this.areaSize;
    }

    /**
     * The stored array itself is returned, not a copy, so writes to its elements change this
     * object.
     */
    public SignaturePoint[] getSignaturePoint() {
        return this.signaturePoint == null ?new SignaturePoint[0] : this.signaturePoint;
    }
}
