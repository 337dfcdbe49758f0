/*
 * Result block of a terminal reply, whose getters turn null into an empty string.
 * buildAdditionalResponse turns the additional-response text into an AdditionalResponse by trying
 * JSON after PayloadDecoder, then query-string parsing, then an empty object.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Common.PayloadDecoder;
import es.talrolin.pos.platform.Pinpad.Adyen.QueryString;

import java.util.Map;

public class ResponseData {
    @SerializedName("AdditionalResponse")
    private String additionalResponse = "";

    @SerializedName("ErrorCondition")
    private String errorCondition = "";

    @SerializedName("Result")
    private String result = "";

    public String getAdditionalResponse() {
        return this.additionalResponse != null ? this.additionalResponse : "";
    }

    public String getErrorCondition() {
        return this.errorCondition != null ? this.errorCondition : "";
    }

    public String getResult() {
        return this.result != null ? this.result : "";
    }

    // Intenta leer el campo como JSON (en Base64 o en claro); si falla, lo trata como query string
    public AdditionalResponse buildAdditionalResponse() {
        try {
            // An empty field returns a fresh AdditionalResponse without calling setRawDecoded, so
            // neither parser runs.
            if (getAdditionalResponse().length() == 0) return new AdditionalResponse();
            String raw = PayloadDecoder.decodeBase64OrRaw(getAdditionalResponse());
            AdditionalResponse parsed = new Gson().fromJson(raw, AdditionalResponse.class);
            parsed.setRawDecoded(raw);
            return parsed;
        } catch (Exception ignored) {
            // Any exception from decoding or JSON parsing sends the original, undecoded string to
            // the query-string route.
            return buildAdditionalResponseFromQueryString(getAdditionalResponse());
        }
    }

    private AdditionalResponse buildAdditionalResponseFromQueryString(String raw) {
        try {
            Map<String, String> fields = QueryString.parse(raw);
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // The parsed map is turned back into JSON so Gson can match keys to AdditionalResponse
            // fields; disabling HTML escaping keeps characters like = and & literal in the stored
            // text.
            String json = gson.toJson(fields);
            AdditionalResponse parsed = gson.fromJson(json, AdditionalResponse.class);
            parsed.setRawDecoded(json);
            return parsed;
        } catch (Exception ignored) {
            // If the query-string route fails too, the raw string is still kept on an otherwise
            // empty object.
            AdditionalResponse fallback = new AdditionalResponse();
            fallback.setRawDecoded(raw);
            return fallback;
        }
    }
}
