package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class TransactionResponse {
    // Datos del T/I
    @SerializedName("POIData")
    private POIData poiData = new POIData();

    // La respuesta Indica si la transaccion fue exitosa o no y que devuelve en casos de error
    @SerializedName("Response")
    private ResponseData response = new ResponseData();

    // Identificador de transaccion principal y en algunos casos unico en la transaccion
    @SerializedName("SaleData")
    private SaleData saleData = new SaleData();

    /*
    Dentro de esta clase tenemos la informacion detallada de la transaccion de pago.
    desde importes, dato de la tarjeta, metodo por el cual se autorizo la ransacción etc
     */
    @SerializedName("PaymentResult")
    private PaymentResult paymentResult = new PaymentResult();

    // Aqui el TPV devuelve el ticket de la transaccion con la que el cliente fue pago.
    @SerializedName("PaymentReceipt")
    private PaymentReceiptItem[] paymentReceipt = new PaymentReceiptItem[0];

    /**
     * Unlike the other getters here, this one returns null if Response was null in the JSON.
     */
    public ResponseData getResponse() {
        return response;
    }

    /**
     * The fallback is new on each call and is not stored.
     */
    public PaymentResult getPaymentResult() {
        return paymentResult != null ? paymentResult : new PaymentResult();
    }

    /**
     * An empty array instead of null means "no receipt lines".
     */
    public PaymentReceiptItem[] getPaymentReceipt() {
        return paymentReceipt != null ? paymentReceipt : new PaymentReceiptItem[0];
    }

    public POIData getPoiData() {
        return poiData != null ? poiData : new POIData();
    }
}
