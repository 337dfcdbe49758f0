/*
 * Configures logback for the app and serves the Cordova logging actions. initialize must run
 * first: it sets the shared static logFileName, then attaches a size-rolling file appender and a
 * Logcat appender to the root logger at DEBUG. The JavaScript side can then write messages, change
 * the root level, add a RemoteAppender that posts events to a server, and read the log files back.
 * Levels arrive as integers 0 to 4, where 3 and 4 both mean ERROR, and the level set on the root
 * logger filters every attached appender at once.
 */
package es.talrolin.pos.orders.plugins.Logging;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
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
     * Size at which the active file rolls over: 2 * 1024 * 1024 = 2097152 bytes.
     */
    private static final int MAX_LOG_SIZE = 2 * 1024 * 1024; // 2 mb
    /**
     * Absolute path of the active log file, set by initialize and read by the file appender and
     * getAllLogFiles.
     */
    private static String logFileName;
    private static final String FILE_APPENDER_NAME = "FILE";
    private static final String LOGCAT_APPENDER_NAME = "LOGCAT";

    public static void initialize(Context context) {
        // Uses the external storage root when it is mounted, otherwise the app's private files
        // directory.
        var uri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStorageDirectory()
                : context.getFilesDir();

        logFileName = new File(uri, "app.comandas.log.txt").getAbsolutePath();

        var loggerContext = (ch.qos.logback.classic.LoggerContext) LoggerFactory.getILoggerFactory();
        // A second initialize in the same process replaces the appenders added by the first one.
        detachAndStop(FILE_APPENDER_NAME);
        detachAndStop(LOGCAT_APPENDER_NAME);
        // Built only after logFileName is assigned, because the file path and rolling pattern come
        // from it.
        var fileAppender = createRollingFileAppender(loggerContext);
        var logcatAppender = createLogcatAppender(loggerContext);

        var logger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger("ROOT");
        logger.addAppender(fileAppender);
        logger.addAppender(logcatAppender);
        logger.setLevel(Level.DEBUG);

        // Hacer el archivo de logs visible
        MediaScannerConnection.scanFile(context, getAllLogFiles(), null, null);
    }

    /**
     * Finds the appender on the root logger by name, detaches it and stops it so its output is
     * released; if no appender has that name nothing happens.
     */
    private static void detachAndStop(String name) {
        var root = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger("ROOT");
        var old = root.getAppender(name);
        if (old != null) {
            root.detachAppender(old);
            old.stop();
        }
    }

    private static LogcatAppender createLogcatAppender(LoggerContext ctx) {
        PatternLayoutEncoder logcatEncoder = new PatternLayoutEncoder();
        logcatEncoder.setContext(ctx);
        logcatEncoder.setPattern("[%thread] %msg%n");
        logcatEncoder.start();

        LogcatAppender logcatAppender = new LogcatAppender();
        logcatAppender.setContext(ctx);
        logcatAppender.setName(LOGCAT_APPENDER_NAME);
        logcatAppender.setEncoder(logcatEncoder);
        logcatAppender.start();
        return logcatAppender;
    }

    private static RollingFileAppender<ILoggingEvent> createRollingFileAppender(LoggerContext ctx) {
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(ctx);
        encoder.setPattern("%d{dd/MM/yyyy HH:mm:ss.SSS} : %-5level : %msg [%logger]%n");
        encoder.start();

        RollingFileAppender<ILoggingEvent> fileAppender = new RollingFileAppender<>();
        fileAppender.setContext(ctx);
        fileAppender.setName(FILE_APPENDER_NAME);
        fileAppender.setFile(logFileName);
        fileAppender.setEncoder(encoder);

        // Min and max index both 1 keep a single backup: on rollover the active file becomes
        // logFileName.1, replacing any earlier backup, so at most about 4 MB stays on disk.
        FixedWindowRollingPolicy rollingPolicy = new FixedWindowRollingPolicy();
        rollingPolicy.setMinIndex(1);
        rollingPolicy.setMaxIndex(1);
        rollingPolicy.setFileNamePattern(logFileName + ".%i");
        rollingPolicy.setParent(fileAppender);
        rollingPolicy.setContext(ctx);

        SizeBasedTriggeringPolicy<ILoggingEvent> triggeringPolicy = new SizeBasedTriggeringPolicy<>();
        triggeringPolicy.setContext(ctx);
        triggeringPolicy.setMaxFileSize(new FileSize(MAX_LOG_SIZE));

        fileAppender.setRollingPolicy(rollingPolicy);
        fileAppender.setTriggeringPolicy(triggeringPolicy);

        rollingPolicy.start();
        triggeringPolicy.start();
        fileAppender.start();
        return fileAppender;
    }

    /**
     * @param args 0: Url del servidor de logs remoto, 1: Id del log, 2: Nivel de log
     */
    public static void startRemoteLog(JSONArray args, CallbackContext callback, CordovaInterface cordova) throws JSONException {
        var url = args.getString(0);
        var logId = args.getString(1);
        var level = args.getInt(2);
        // Started before it is attached, since a logback appender that is not started ignores the
        // events sent to it.
        var appender = new RemoteAppender(url, logId, cordova);
        appender.start();

        var logger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger("ROOT");
        logger.addAppender(appender);
        // The level is set on the root logger, so it also filters what reaches the file and Logcat
        // appenders.
        logger.setLevel(intToLevel(level));

        callback.success();
    }

    /**
     * Inverse of RemoteAppender.getLevel for 0 to 3; e.g. 2 gives WARN. Values outside 0 to 4
     * throw IllegalArgumentException, which propagates before any callback is sent.
     */
    private static Level intToLevel(int level) {
        return switch (level) {
            case 0 -> Level.DEBUG;
            case 1 -> Level.INFO;
            case 2 -> Level.WARN;
            case 3, 4 -> Level.ERROR;
            default -> throw new IllegalArgumentException(String.format("Nivel de log incorrecto %d", level));
        };
    }

    /**
     * @param args 0: Nivel de log, 1: Mensaje
     */
    public static void write(JSONArray args, CallbackContext callback) throws JSONException {
        var level = args.getInt(0);
        var message = args.getString(1);

        // WebApp gets no appenders or level of its own here, so it inherits the root ones; e.g. a
        // level 0 message is dropped once the root level is INFO.
        var logger = LoggerFactory.getLogger("WebApp");
        switch (level){
            case 0 -> logger.debug(message);
            case 1 -> logger.info(message);
            case 2 -> logger.warn(message);
            case 3, 4 -> logger.error(message);
            default -> throw new IllegalArgumentException(String.format("Nivel de log incorrecto %d", level));
        }

        callback.success();
    }

    /**
     * @param args 0: Nivel de log
     */
    public static void setLevel(JSONArray args, CallbackContext callback) throws JSONException {
        var level = args.getInt(0);
        var logger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger("ROOT");
        logger.setLevel(intToLevel(level));
        callback.success();
    }

    /**
     * Active file first, then the single backup made by the rolling policy.
     */
    private static String[] getAllLogFiles() {
        return new String[] { logFileName, logFileName + ".1" };
    }

    public static void getContent(CallbackContext callback, CordovaInterface cordova) {
        cordova.getThreadPool().execute(() -> {
            try {
                StringBuilder sb = new StringBuilder();
                var files = getAllLogFiles();

                // Poner el primero el fichero más viejo
                Arrays.sort(files, Collections.reverseOrder());

                // The reverse sort puts X.1 before X because it is the longer string with the same
                // prefix; a missing file, such as the backup before the first rollover, is
                // skipped.
                for (var fileName : files){
                    var file = new File(fileName);
                    if(file.exists()){
                        sb.append(readFile(fileName));
                    }
                }

                callback.success(sb.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.error(ex.getMessage());
            }
        });
    }

    /**
     * Appends '\n' after each line read, so every line ending becomes '\n' and the result ends
     * with one unless the file is empty.
     */
    private static String readFile(String fileName) throws IOException {
        var file = new File(fileName);
        StringBuilder contentBuilder = new StringBuilder();

        BufferedReader br = null;
        try{
            br = new BufferedReader(new FileReader(file));

            String sCurrentLine;
            while ((sCurrentLine = br.readLine()) != null) {
                contentBuilder.append(sCurrentLine).append('\n');
            }
            return contentBuilder.toString();
        } finally {
            // A failure on close is only printed, so it does not replace the returned content or
            // an exception already thrown.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
