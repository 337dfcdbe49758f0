package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/*
 * Aqui se almacenan todos los datos relacionados con la infromacion de respuesta de la transacción que devuelve el datáfono
 * */
public class PaymentResult {
    /**
     * Defaults cover a missing key, since Gson builds this object through its no-argument
     * constructor. An explicit JSON null still overwrites them, which is why the getters check for
     * null.
     */
    @SerializedName("AmountsResp")
    private AmountsResp amountsResp = new AmountsResp();  // Lista todos los importes de la transaccion

    /**
     * A primitive, so a missing key leaves it false and a JSON null cannot be stored here.
     */
    @SerializedName("OnlineFlag")
    private boolean onlineFlag = false;  // Nos indica si finalmente la transaccion fue real o offline

    @SerializedName("PaymentAcquirerData")
    private PaymentAcquirerData paymentAcquirerData = new PaymentAcquirerData();

    @SerializedName("PaymentInstrumentData")
    private PaymentInstrumentData paymentInstrumentData = new PaymentInstrumentData();  // Lista toda la informacion de la tarjeta con la que pago el Cliente

    @SerializedName("AuthenticationMethod")
    private String[] authenticationMethod = new String[0];  // Indica si la autentificación del usuario fue por PIN u online

    @SerializedName("CapturedSignature")
    private CapturedSignature capturedSignature = new CapturedSignature();

    /**
     * Never returns null. The fallback object is new on each call and is not stored, so changes
     * made to it are lost.
     */
    public AmountsResp getAmountsResp() {
        return amountsResp != null ? amountsResp : new AmountsResp();
    }

    public boolean isOnlineFlag() {
        return onlineFlag;
    }

    public PaymentAcquirerData getPaymentAcquirerData() {
        return paymentAcquirerData != null ? paymentAcquirerData : new PaymentAcquirerData();
    }

    public PaymentInstrumentData getPaymentInstrumentData() {
        return paymentInstrumentData != null ? paymentInstrumentData : new PaymentInstrumentData();
    }

    /**
     * Gives an empty array instead of null, so callers can loop over it without a check.
     */
    public String[] getAuthenticationMethod() {
        return authenticationMethod != null ? authenticationMethod : new String[0];
    }

    public CapturedSignature getCapturedSignature() {
        return capturedSignature != null ? capturedSignature : new CapturedSignature();
    }
}
