/*
 * Result block of a terminal reply: the Result and ErrorCondition strings plus AdditionalResponse,
 * an encoded string. The string getters turn null into empty text. getRefusalMessage and
 * buildAdditionalResponse decode AdditionalResponse the same way: first as Base64 text holding
 * JSON, and if that throws, as a query string parsed by QueryString.parse. The private helper
 * turns that parsed map into an AdditionalResponse by passing it through Gson.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.plugins.Pinpad.Adyen.QueryString;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ResponseData {
    @SerializedName("AdditionalResponse")
    private String additionalResponse;

    @SerializedName("ErrorCondition")
    private String errorCondition;

    @SerializedName("Result")
    private String result;

    public ResponseData() {
        additionalResponse = "";
        errorCondition = "";
        result = "";
    }

    public String getAdditionalResponse() {
        return additionalResponse == null ? "" : additionalResponse;
    }

    public String getErrorCondition() {
        return errorCondition == null ? "" : errorCondition;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    /**
     * Returns refusal message
     * @return refusal reason, read from the Base64 JSON or the query string form of the additional response
     * @throws UnsupportedEncodingException
     */
    public String getRefusalMessage() throws UnsupportedEncodingException {

        try {
            // With no data there is nothing to decode, so a fixed placeholder is returned before
            // any parsing.
            if (getAdditionalResponse().length() == 0) {
                return "UNKNOW Error";
            }

            // Base64 decoding throws on invalid input, and Gson throws on text it cannot map. If
            // Gson returns null, the getRefusalReason call throws. Any of these sends control to
            // the query-string fallback.
            byte[] responseBytes = Base64.decode(getAdditionalResponse(), Base64.DEFAULT);
            String additionalResponseStr = new String(responseBytes, StandardCharsets.UTF_8);
            return new Gson().fromJson(additionalResponseStr, AdditionalResponse.class).getRefusalReason();

        } catch (Exception ex) {

            // The keys are tried in list order, so refusalReason wins over message when both are
            // present; if neither is present, the fixed unknown marker is returned.
            Map<String, String> query = QueryString.parse(getAdditionalResponse());
            List<String> keys = Arrays.asList("refusalReason", "message");

            for(String key: keys) {
                if (query.containsKey(key)) {
                    return query.get(key);
                }
            }

            return "<UNKNOWN>";
        }
    }

    /**
     * Build additional response from query string
     *
     * @param additionalResponse Query string encoded data returned by terminal
     * @return AdditionalResponse with parsed data
     */
    private AdditionalResponse buildAdditionalResponseFromQueryString(String additionalResponse) {
        // Writing the map back out as JSON lets Gson match its keys to the SerializedName fields
        // of AdditionalResponse, and Gson ignores keys that match no field.
        try {
            Map<String, String> additionalResponseData = QueryString.parse(additionalResponse);
            Gson gson = new Gson();

            return gson.fromJson(gson.toJson(additionalResponseData), AdditionalResponse.class);

        } catch (Exception ex) {
            /** In case of error, initialize AdditionalResponse with default values */
            return new AdditionalResponse();
        }
    }

    /**
     * Build AdditionalResponse
     *
     * @return AdditionalResponse with parsed data
     */
    public AdditionalResponse buildAdditionalResponse() {

        try {

            // Empty input gives an AdditionalResponse of empty defaults instead of an error.
            if (getAdditionalResponse().length() == 0) {
                return new AdditionalResponse();
            }

            // Any exception from decoding or parsing sends control to the query-string path below.
            byte[] responseBytes = Base64.decode(getAdditionalResponse(), Base64.DEFAULT);
            String additionalResponseStr = new String(responseBytes, StandardCharsets.UTF_8);
            return new Gson().fromJson(additionalResponseStr, AdditionalResponse.class);

        } catch (Exception ex) {
            /** Build additional response from query string */
            return buildAdditionalResponseFromQueryString(getAdditionalResponse());
        }
    }
}
