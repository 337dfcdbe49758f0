/*
 * Normalises an incoming payload to text: null or blank input yields an empty string, a trimmed
 * value starting with "{" passes through unchanged, and anything else is Base64-decoded and read
 * as UTF-8.
 */
package es.talrolin.pos.platform.Common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class PayloadDecoder {
    private PayloadDecoder() {
    }

    public static String decodeBase64OrRaw(String encodedPayload) {
        if (encodedPayload == null || encodedPayload.isBlank())
            return "";
        var trimmed = encodedPayload.trim();
        if (trimmed.startsWith("{"))
            return trimmed;
        return new String(Base64.decode(trimmed, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
