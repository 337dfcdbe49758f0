package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.QueryString;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ResponseData {
    /**
     * Esto es un campo informativo que nos ayuda a saber la razón exacta por la que un pago es rechazado
     */
    @SerializedName("AdditionalResponse")
    private String additionalResponse = "";

    /**
     * Getters map null to "" so callers can check length or compare without null checks.
     */
    public String getAdditionalResponse() { return !(additionalResponse == null) ? additionalResponse : ""; }

    /**
     * Si existen problemas en el procesamiento del pago PINPAD, este campo informa del error que se ha producido
     */
    @SerializedName("ErrorCondition")
    private String errorCondition = "";

    public String getErrorCondition() { return !(errorCondition == null) ? errorCondition : ""; }

    /**
     *  RESULT: Indica el resultado del cobro o más bien de la transacción
     *      Success: exito
     *      Refusal: Pago Denegado
     *      Failure: Error
     */
    @SerializedName("Result")
    private String result = "";

    public String getResult() { return !(result == null) ? result : ""; }

    /**
     * First tries AdditionalResponse as Base64-encoded JSON. Any exception while decoding, parsing
     * or reading the reason falls through to the query-string form.
     */
    public String getRefusalMessage() throws UnsupportedEncodingException {
        try {
            // An empty field returns "UNKNOW Error" without attempting a decode.
            if (getAdditionalResponse().length() == 0)
                return "UNKNOW Error";

            byte[] data = Base64.decode(getAdditionalResponse(), Base64.DEFAULT);
            String text = new String(data, StandardCharsets.UTF_8);
            AdditionalResponse response = new Gson().fromJson(text, AdditionalResponse.class);
            return response.getRefusalReason();
        } catch (Exception ex) {
            // The fallback reads the raw field as key=value pairs. Without a refusalReason key the
            // result is "<UNKNOWN>".
            Map<String, String> response = QueryString.parse(getAdditionalResponse());
            return response.containsKey("refusalReason") ? response.get("refusalReason") : "<UNKNOWN>";
        }
    }
}
