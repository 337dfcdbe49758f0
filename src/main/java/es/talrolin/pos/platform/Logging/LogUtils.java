/*
 * Helpers for the logging code that read a text file whole and send one JSON object by HTTP POST.
 * The caller builds the body through a JSONBodyConfigurator callback that fills an empty
 * JSONObject, and any response code other than 200 becomes an IOException.
 */
package es.talrolin.pos.platform.Logging;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogUtils {

    public static String readFile(String filename) throws IOException {
        File file = new File(filename);
        StringBuilder content = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are rejoined with '\n' whatever their original terminator, so CRLF files
                // come back with LF and the last line always ends with a newline.
                content.append(line).append('\n');
            }
            return content.toString();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static void httpPost(String serverUrl, JSONBodyConfigurator bodyConfigurator) throws IOException, JSONException {
        // Short form with 5000 ms connect and read timeouts, used for single remote log lines.
        httpPost(serverUrl, 5000, 5000, bodyConfigurator);
    }

    public static void httpPost(String serverUrl, int connectionTimeout, int readTimeout, JSONBodyConfigurator bodyConfigurator) throws IOException, JSONException {
        URL url = new URL(serverUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; utf-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectionTimeout);
            connection.setDoOutput(true);
            try (OutputStream os = connection.getOutputStream()) {
                JSONObject jsonObject = new JSONObject();
                // The configurator runs after the output stream is opened, so a JSONException from
                // it aborts the request, and the finally block still disconnects.
                bodyConfigurator.configure(jsonObject);
                byte[] input = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
            }
            // Reading the response code sends the request and waits for the reply within
            // readTimeout; a 201 or 204, for example, still counts as failure.
            final int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                throw new IOException(String.format("El servidor ha respondido con el código de error %d", responseCode));
            }
        } finally {
            connection.disconnect();
        }
    }

    public interface JSONBodyConfigurator {
        public void configure(JSONObject jsonObject) throws JSONException;
    }
}
