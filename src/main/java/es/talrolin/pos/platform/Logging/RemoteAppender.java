/*
 * Logback appender that forwards each event to a remote server as its own HTTP POST, queued on
 * Cordova's thread pool so logging calls do not wait on the network. The body carries the log id
 * and a one-element Lines array with the event's timestamp, numeric level and formatted message.
 * Send failures are written only to Android's Logcat through android.util.Log, not back through
 * Logback.
 */
package es.talrolin.pos.platform.Logging;

import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.UnsynchronizedAppenderBase;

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
        // Each event is sent as a separate task, so arrival order between events is not
        // guaranteed.
        cordova.getThreadPool().execute(() -> {
            try {
                LogUtils.httpPost(serverUrl, json -> json
                        .put("LogId", logId)
                        .put("Lines",
                                new JSONArray()
                                        .put(new JSONObject()
                                                .put("Date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new java.util.Date(iLoggingEvent.getTimeStamp())))
                                                .put("Level", getLevel(iLoggingEvent))
                                                .put("Message", iLoggingEvent.getFormattedMessage())
                                        )));
            } catch (Exception exception) {
                Log.i("Comandera", "Error al enviar al log remoto", exception);
            }
        });
    }

    /**
     * Maps back to the 0 to 3 scale used by LogSystem; TRACE or any other level falls back to 1,
     * the INFO value.
     */
    private int getLevel(ILoggingEvent iLoggingEvent) {
        if (iLoggingEvent.getLevel() == Level.DEBUG) return 0;
        if (iLoggingEvent.getLevel() == Level.INFO) return 1;
        if (iLoggingEvent.getLevel() == Level.WARN) return 2;
        if (iLoggingEvent.getLevel() == Level.ERROR) return 3;
        return 1;
    }
}
