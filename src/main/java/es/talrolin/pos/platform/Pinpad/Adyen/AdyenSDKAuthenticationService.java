/*
 * Gives the Adyen POS Mobile SDK an authentication provider that trades the SDK's setup token for
 * sdkData. configure must run first: it stores merchant account, API key, store and sessions URL
 * in a static holder that every provider call reads. Each call trims the token and POSTs a JSON
 * body of merchant account, token and store to the sessions URL, with the API key as a header. The
 * returned sdkData is wrapped in an AuthenticationResponse. IO failures, non-2xx replies and a
 * missing sdkData all reach the SDK as IllegalStateException.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import com.adyen.ipp.api.authentication.AuthenticationProvider;
import com.adyen.ipp.api.authentication.AuthenticationResponse;
import com.adyen.ipp.api.authentication.MerchantAuthenticationService;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper que resuelve el setup token entregado por el POS Mobile SDK mediante el endpoint /sessions.
 */
public class AdyenSDKAuthenticationService extends MerchantAuthenticationService {

    private static final Logger logger = LoggerFactory.getLogger(AdyenSDKAuthenticationService.class);
    private static final Gson   gson   = new Gson();

    /**
     * volatile, so a holder set by configure on one thread is seen by provider calls on other
     * threads. Each configure replaces the whole holder rather than changing its fields.
     */
    private static volatile AuthConfig config;

    public static void configure(String merchantAccount, String apiKey, String store, String sessionsUrl) {

        config = new AuthConfig(merchantAccount, apiKey, store, sessionsUrl);
    }

    @Override
    public AuthenticationProvider getAuthenticationProvider() {

        // The lambda copies config into a local once, so one request uses a single set of settings
        // even if configure runs meanwhile. The continuation argument is not used, and the result
        // is returned directly.
        return (setupToken, continuation) -> {
            try {
                AuthConfig current = config;
                if(current == null) {
                    throw new IllegalStateException("AdyenSDKAuthenticationService no esta configurado.");
                }
                return authenticateWithSetupToken(current, setupToken);
            } catch(IOException e) {
                logger.error("No se pudo autenticar con Adyen sessions: " + e.getMessage(), e);
                // IOExceptions are logged and rethrown as IllegalStateException with the original
                // as cause. A missing configuration or an empty sessions URL already throws
                // IllegalStateException and is not caught here.
                throw new IllegalStateException("No se pudo autenticar con Adyen sessions: " + e.getMessage(), e);
            }
        };
    }

    private AuthenticationResponse authenticateWithSetupToken(AuthConfig config, String setupToken) throws IOException {

        // Blank or null tokens fail before any network call. A valid token is trimmed, so " abc\n"
        // is sent as "abc".
        if(setupToken == null || setupToken.trim().isEmpty()) {
            throw new IOException("setupToken vacio o nulo recibido desde el SDK.");
        }

        String sdkData = requestSdkData(config, setupToken.trim());
        return AuthenticationResponse.Companion.create(sdkData);
    }

    private String requestSdkData(AuthConfig config, String setupToken) throws IOException {

        // getSessionsUrl throws when the URL was null or blank at configure time, so no connection
        // is opened without one.
        HttpURLConnection connection = (HttpURLConnection) new URL(config.getSessionsUrl()).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("x-api-key", config.apiKey);
        // Connecting and reading each give up after 30 seconds, and the resulting IOException ends
        // the authentication.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setDoOutput(true);

        SessionsRequest request = new SessionsRequest();
        request.merchantAccount = config.merchantAccount;
        request.setupToken = setupToken;
        request.store = config.store;
        logger.info("Sesion de AdyenSDKAuthenticationService conectando con {}/{}.",config.merchantAccount, config.store );
        // The request body must be fully written and the stream closed before getResponseCode is
        // read.
        try(OutputStream outputStream = connection.getOutputStream()) {
            outputStream.write(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
        }

        int responseCode = connection.getResponseCode();
        // Codes 200 to 299 read the input stream and all others read the error stream, which may
        // be null and then reads as "". For example, a 401 reply becomes an IOException carrying
        // the response body.
        String body = readStream(responseCode >= 200 && responseCode < 300 ? connection.getInputStream() : connection.getErrorStream());
        if(responseCode < 200 || responseCode >= 300) {
            throw new IOException(String.format("Error al solicitar session de Adyen. HTTP %s. Respuesta: %s", responseCode, body));
        }

        SessionsResponse response = gson.fromJson(body, SessionsResponse.class);
        // A 2xx reply with an empty body parses to null, and one without sdkData leaves the field
        // null. Both, and an empty string, fail here.
        if(response == null || response.sdkData == null || response.sdkData.isEmpty()) {
            throw new IOException("La respuesta de sessions no contiene sdkData.");
        }
        logger.info("Sesion de AdyenSDKAuthenticationService obtenida correctamente.");
        return response.sdkData;
    }

    /**
     * readLine drops line breaks, so a body of several lines is joined into one string.
     */
    private String readStream(InputStream stream) throws IOException {

        if(stream == null) {
            return "";
        }

        try(InputStreamReader inputStreamReader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader)) {
            StringBuilder builder = new StringBuilder();
            String line;
            while((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        }
    }

    /**
     * Holds one snapshot of the settings. sessionsUrl is trimmed, and null becomes "", so the URL
     * is checked at request time in getSessionsUrl rather than in configure.
     */
    private static final class AuthConfig {

        private final String merchantAccount;
        private final String apiKey;
        private final String store;
        private final String sessionsUrl;

        private AuthConfig(String merchantAccount, String apiKey, String store, String sessionsUrl) {
            this.merchantAccount = merchantAccount;
            this.apiKey          = apiKey;
            this.store           = store;
            this.sessionsUrl     = sessionsUrl == null ? "" : sessionsUrl.trim();
        }

        private String getSessionsUrl() {

            if(sessionsUrl.isEmpty()) {
                throw new IllegalStateException("sessionsUrl es obligatorio para autenticar Adyen POS Mobile.");
            }

            return sessionsUrl;
        }
    }

    /**
     * Gson uses these field names as the JSON keys, so renaming a field changes the request body
     * sent to the sessions endpoint.
     */
    private static final class SessionsRequest {

        private String merchantAccount;
        private String setupToken;
        private String store;
    }

    /**
     * Only the sdkData key of the response is mapped; any other keys are ignored by Gson.
     */
    private static final class SessionsResponse {

        private String sdkData;
    }
}
