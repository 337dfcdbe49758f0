/*
 * A logback appender that forwards each log event to a remote HTTP endpoint as JSON. append runs
 * on the logging thread and only queues a task on Cordova's thread pool; that task opens a fresh
 * connection, posts the event as a one-element Lines array tagged with logId, and expects a 200
 * response. Failures go to Logcat and never reach the caller.
 */
package es.talrolin.pos.orders.plugins.Logging;

import android.annotation.SuppressLint;
import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.UnsynchronizedAppenderBase;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteAppender extends UnsynchronizedAppenderBase<ILoggingEvent> {
    private final String serverUrl;
    private final String logId;
    private final CordovaInterface cordova;

    public RemoteAppender(String serverUrl, String logId, CordovaInterface cordova) {
        this.serverUrl = serverUrl;
        this.logId = logId;
        this.cordova = cordova;
    }

    @Override
    protected void append(ILoggingEvent iLoggingEvent) {
        // One task and one request per event, so the network call does not block the thread that
        // logged.
        cordova.getThreadPool().execute(() -> {
            HttpURLConnection http = null;
            try {
                var url = new URL(serverUrl);
                http = (HttpURLConnection) url.openConnection();
                http.setRequestMethod("POST");
                http.setRequestProperty("Content-Type", "application/json; utf-8");
                http.setRequestProperty("Accept", "application/json");
                // Connect and read each wait at most 5000 ms, bounding how long a pool thread is
                // held by an unreachable server.
                http.setReadTimeout(5000);
                http.setConnectTimeout(5000);
                http.setDoOutput(true);

                try(var os = http.getOutputStream()) {
                    // The date is the event's, in local time without a zone offset.
                    @SuppressLint("SimpleDateFormat") var format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                    var df = format.format(new java.util.Date(iLoggingEvent.getTimeStamp()));

                    var json = new JSONObject()
                            .put("LogId", logId)
                            .put("Lines", new JSONArray().put(new JSONObject()
                                    .put("Date",df)
                                    .put("Level", getLevel(iLoggingEvent))
                                    .put("Message", iLoggingEvent.getFormattedMessage())));

                    byte[] input = json.toString().getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // Reading the status completes the request; any status but 200, including other
                // 2xx codes, counts as a failure.
                var code = http.getResponseCode();
                if(code != HttpURLConnection.HTTP_OK) {
                    throw new Exception(String.format("El servidor ha respondido con el código de error %d", code));
                }
            } catch (Exception ex) {
                // Reported through android.util.Log rather than logback, so a failed send does not
                // create another event for this appender.
                Log.i("Comandera", "Error al enviar al log remoto", ex);
            } finally {
                if(http != null) {
                    http.disconnect();
                }
            }
        });
    }

    /**
     * Maps DEBUG, INFO, WARN and ERROR to 0 to 3; any other level, such as TRACE, is sent as 1.
     */
    private int getLevel(ILoggingEvent ev) {
        if(ev.getLevel() == Level.DEBUG) {
            return 0;
        } else if(ev.getLevel() == Level.INFO) {
            return 1;
        } else if(ev.getLevel() == Level.WARN){
            return 2;
        } else if(ev.getLevel() == Level.ERROR) {
            return 3;
        } else {
            return 1;
        }
    }
}
