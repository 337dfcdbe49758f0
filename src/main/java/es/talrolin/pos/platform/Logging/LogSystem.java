/*
 * Configures Logback for the app and exposes Cordova-facing operations over it. initialize must
 * run first: it sets logFileName, which the rolling file appender, its rolled copy and the disk
 * readers all depend on, and it attaches file and Logcat appenders to the root logger at DEBUG.
 * startRemoteLog later adds a RemoteAppender and changes the root level, while write, setLevel,
 * getContent and uploadFullLog map JSON arguments onto that shared root logger and the files on
 * disk. Numeric levels 0 to 4 map to DEBUG, INFO, WARN, ERROR and ERROR in both level conversions.
 */
package es.talrolin.pos.platform.Logging;

import android.app.AlertDialog;
import android.content.Context;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;
import ch.qos.logback.core.util.FileSize;

import es.talrolin.pos.platform.System.SystemInfo;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.LoggerFactory;

public class LogSystem {
    /**
     * Absolute path of the active log file, null until initialize runs; the rolled copy is this
     * path plus ".1".
     */
    public static String logFileName;
    /**
     * 10 MiB, the size at which the active file is rolled over.
     */
    private static final int MAX_LOG_SIZE = 1024 * 1024 * 10;
    /**
     * Set by the first startRemoteLog call and never cleared, so every later call shows the
     * restart dialog.
     */
    private static boolean remoteLogStarted = false;

    public static void initialize(Context context) {
        logFileName = new File(context.getFilesDir(), context.getPackageName() + ".log.txt").getAbsolutePath();

        // The casts assume Logback is the SLF4J binding; appenders added to ROOT receive events
        // from all loggers through additivity.
        LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
        RollingFileAppender<ILoggingEvent> rollingFileAppender = createRollingFileAppender(loggerContext);
        LogcatAppender logcatAppender = createLogcatAppender(loggerContext);
        Logger rootLogger = (Logger) LoggerFactory.getLogger("ROOT");
        rootLogger.addAppender(rollingFileAppender);
        rootLogger.addAppender(logcatAppender);
        rootLogger.setLevel(Level.DEBUG);
    }

    private static LogcatAppender createLogcatAppender(LoggerContext loggerContext) {
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(loggerContext);
        encoder.setPattern("[%thread] %msg%n");
        encoder.start();
        LogcatAppender logcatAppender = new LogcatAppender();
        logcatAppender.setContext(loggerContext);
        logcatAppender.setEncoder(encoder);
        logcatAppender.start();
        return logcatAppender;
    }

    private static RollingFileAppender<ILoggingEvent> createRollingFileAppender(LoggerContext loggerContext) {
        PatternLayoutEncoder fileEncoder = new PatternLayoutEncoder();
        fileEncoder.setContext(loggerContext);
        fileEncoder.setPattern("%d{dd/MM/yyyy HH:mm:ss.SSS} : %-5level : %msg [%logger]%n");
        fileEncoder.start();

        RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();
        rollingFileAppender.setContext(loggerContext);
        rollingFileAppender.setFile(logFileName);
        rollingFileAppender.setEncoder(fileEncoder);

        // With min and max index both 1, a rollover renames the active file to logFileName.1 and
        // replaces the previous copy, so disk use stays around twice MAX_LOG_SIZE.
        FixedWindowRollingPolicy rollingPolicy = new FixedWindowRollingPolicy();
        rollingPolicy.setMinIndex(1);
        rollingPolicy.setMaxIndex(1);
        rollingPolicy.setFileNamePattern(logFileName + ".%i");
        rollingPolicy.setParent(rollingFileAppender);
        rollingPolicy.setContext(loggerContext);

        SizeBasedTriggeringPolicy triggeringPolicy = new SizeBasedTriggeringPolicy();
        triggeringPolicy.setContext(loggerContext);
        triggeringPolicy.setMaxFileSize(new FileSize(MAX_LOG_SIZE));

        // Only the file appender gets this filter; the Logcat appender still receives jose4j
        // events.
        var externalLibsFilter = new ExternalLibsFilter();
        externalLibsFilter.start();
        rollingFileAppender.addFilter(externalLibsFilter);
        rollingFileAppender.setRollingPolicy(rollingPolicy);
        rollingFileAppender.setTriggeringPolicy(triggeringPolicy);

        // The rolling policy and trigger are started before the appender that uses them, so they
        // are active when it begins writing.
        rollingPolicy.start();
        triggeringPolicy.start();
        rollingFileAppender.start();
        return rollingFileAppender;
    }

    /**
     * args[0] is the server URL and args[1] the log id, read on the caller's thread so a missing
     * argument throws JSONException before anything is queued; reading and posting then run on
     * Cordova's thread pool.
     */
    public static void uploadFullLog(JSONArray args, final CallbackContext callbackContext, CordovaInterface cordova) throws JSONException {
        String serverUrl = args.getString(0);
        String logId = args.getString(1);
        cordova.getThreadPool().execute(() -> {
            try {
                String logContent = loadLogContentFromDisk();
                uploadLogContent(serverUrl, logId, logContent);
                callbackContext.success();
            } catch (Exception e) {
                callbackContext.error(e.toString());
            }
        });

    }

    private static void uploadLogContent(String serverUrl, String logId, String logContent) throws IOException, JSONException {
        // Timeouts are 15 s to connect and 60 s to read, against the 5 s of the short httpPost
        // overload; the body holds the whole log text.
        LogUtils.httpPost(serverUrl, 15000, 60000, json -> json
                .put("LogId", logId)
                .put("Content", logContent)
        );
    }

    /**
     * Args are server URL, log id and a level from 0 to 4 that becomes the root threshold; an
     * out-of-range level throws IllegalArgumentException after the remote appender is already
     * attached.
     */
    public static void startRemoteLog(JSONArray args, CallbackContext callbackContext, CordovaInterface cordova) throws JSONException {
        // The dialog does not block this method, so a repeat call still goes on to add another
        // appender.
        ensureApplicationIsNotInitializedYet(cordova);
        String serverUrl = args.getString(0);
        String logId = args.getString(1);
        int maxLevel = args.getInt(2);
        RemoteAppender remoteAppender = new RemoteAppender(serverUrl, logId, cordova);
        var externalLibsFilter = new ExternalLibsFilter();
        externalLibsFilter.start();
        remoteAppender.addFilter(externalLibsFilter);
        remoteAppender.start();

        Logger rootLogger = (Logger) LoggerFactory.getLogger("ROOT");
        rootLogger.addAppender(remoteAppender);
        Level level = intToLevel(maxLevel);
        rootLogger.setLevel(level);
        // Logs device information at INFO through the WebApp logger, so it reaches the remote
        // appender only if the new threshold is DEBUG or INFO.
        write(1, new SystemInfo(cordova.getContext()).getInfo());
        callbackContext.success();
    }

    private static void ensureApplicationIsNotInitializedYet(CordovaInterface cordova) {
        if (remoteLogStarted) {
            new AlertDialog.Builder(cordova.getContext())
                    .setTitle("Atención")
                    .setMessage("Se han producido cambios en la configuración de la aplicación que requieren su reinicio. La aplicación se cerrará y deberá iniciarla de nuevo manualmente.")
                    .setPositiveButton("Aceptar", (dialog, which) -> {
                        System.exit(0);
                    }).show();
        }
        remoteLogStarted = true;
    }

    /**
     * Turns the caller's 0 to 4 scale into the root threshold; for example 2 yields WARN, so DEBUG
     * and INFO events are dropped, while 3 and 4 both yield ERROR.
     */
    private static Level intToLevel(int level) {
        switch (level) {
            case 4:
            case 3:
                return Level.ERROR;
            case 2:
                return Level.WARN;
            case 1:
                return Level.INFO;
            case 0:
                return Level.DEBUG;
            default:
                throw new IllegalArgumentException(String.format("Nivel de log incorrecto %d", level));
        }
    }

    /**
     * Args are a numeric level and the message; an invalid level throws IllegalArgumentException
     * before success is sent.
     */
    public static void write(JSONArray args, CallbackContext callbackContext) throws JSONException {
        var level = args.getInt(0);
        var msg = args.getString(1);
        write(level, msg);
        callbackContext.success();
    }

    private static void write(int level, String message) {
        // All messages from the web side go through the single WebApp logger, whose name then
        // appears in the file pattern's [%logger] field.
        var webLogger = LoggerFactory.getLogger("WebApp");
        switch (level) {
            case 0:
                webLogger.debug(message);
                break;
            case 1:
                webLogger.info(message);
                break;
            case 2:
                webLogger.warn(message);
                break;
            case 3:
            case 4:
                webLogger.error(message);
                break;
            default:
                throw new IllegalArgumentException(String.format("Nivel de log incorrecto %d", level));
        }
    }

    public static void setLevel(JSONArray args, CallbackContext callbackContext) throws JSONException {
        int maxLevel = args.getInt(0);
        Logger rootLogger = (Logger) LoggerFactory.getLogger("ROOT");
        Level level = intToLevel(maxLevel);
        rootLogger.setLevel(level);
        callbackContext.success();
    }

    private static String[] getAllLogFiles() {
        // Only the active file and one rolled copy exist, matching the fixed window of index 1 to
        // 1.
        return new String[]{logFileName, logFileName + ".1"};
    }

    public static void getContent(CallbackContext callbackContext, CordovaInterface cordova) {
        cordova.getThreadPool().execute(() -> {
            try {
                String content = loadLogContentFromDisk();
                callbackContext.success(content);
            } catch (Exception e) {
                e.printStackTrace();
                callbackContext.error(e.getMessage());
            }
        });

    }

    /**
     * Reverse lexical order puts "X.log.txt.1" before "X.log.txt", since the longer string sorts
     * after its prefix; missing files are skipped, so the result is empty when neither exists.
     */
    private static String loadLogContentFromDisk() throws IOException {
        StringBuilder content = new StringBuilder();
        String[] logFiles = getAllLogFiles();
        // Nos aseguramos de que aparezcan en orden de más viejo a más nuevo
        Arrays.sort(logFiles, Collections.reverseOrder());
        for (String logFile : logFiles) {
            if (new File(logFile).exists())
                content.append(LogUtils.readFile(logFile));
        }
        return content.toString();
    }

}
