/*
 * Holds the payment result section of a terminal reply as Gson maps it. Each object or array
 * getter returns a new empty value when its field is null, so a key sent as an explicit JSON null
 * still gives callers a usable object. The new value is not stored, so changes made to it are
 * lost. A missing key keeps the field's initial value, and the online flag simply defaults to
 * false.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class PaymentResult {
    @SerializedName("AmountsResp")
    private AmountsResp amountsResp = new AmountsResp();

    /**
     * A JSON value of "AmountsResp": null makes Gson set the field to null. This getter then
     * returns a new AmountsResp on each call, and that object is not kept.
     */
    public AmountsResp getAmountsResp() { return !(amountsResp == null) ? amountsResp :new AmountsResp(); }

    @SerializedName("OnlineFlag")
    private boolean onlineFlag = false;

    public boolean isOnlineFlag() { return onlineFlag; }

    @SerializedName("PaymentAcquirerData")
    private PaymentAcquirerData paymentAcquirerData = new PaymentAcquirerData();

    public PaymentAcquirerData getPaymentAcquirerData() { return !(paymentAcquirerData == null) ? paymentAcquirerData : new PaymentAcquirerData(); }

    @SerializedName("PaymentInstrumentData")
    private PaymentInstrumentData paymentInstrumentData = new PaymentInstrumentData();

    public PaymentInstrumentData getPaymentInstrumentData() { return !(paymentInstrumentData == null) ? paymentInstrumentData : new PaymentInstrumentData(); }

    @SerializedName("AuthenticationMethod")
    private String[] authenticationMethod = new String[0];

    /**
     * Callers can loop over the result without a null check, because a null field gives a
     * zero-length array.
     */
    public String[] getAuthenticationMethod() { return authenticationMethod != null ? authenticationMethod : new String[0]; }

    @SerializedName("CapturedSignature")
    private CapturedSignature capturedSignature = new CapturedSignature();

    public CapturedSignature getCapturedSignature() { return !(capturedSignature == null) ? capturedSignature : new CapturedSignature(); }
}
