package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/*
 * Estructura utilizada por el DATAFONO para responder al comando de pago
 * La mayoria de ellas han sido declaradas en archivos individuales para facilitar la lectura
 * */
public class PaymentSaleToPOIResponse extends POIMessage  {
    /**
     * There is no null fallback in the getter, so a JSON null under PaymentResponse reaches
     * callers as null.
     */
    @SerializedName("PaymentResponse")
    private TransactionResponse paymentResponse = new TransactionResponse();

    /*
        Aqui se almacena toda la informacion relacionada con la transaccion
     */
    public TransactionResponse getPaymentResponse() {
        return paymentResponse;
    }
}
