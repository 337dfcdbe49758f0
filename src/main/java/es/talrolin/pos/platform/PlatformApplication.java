/*
 * Sets up logging when the process starts and installs a process-wide uncaught-exception handler.
 * The handler logs every crash and then passes it to the previously installed handler. When the
 * current process name ends with ":ipp", it returns instead, and the process keeps running.
 * getProcessNameCompat supplies the name on both old and new API levels and may return null.
 */
package es.talrolin.pos.platform;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import es.talrolin.pos.platform.Logging.LogSystem;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformApplication extends Application {
    private static final Logger logger = LoggerFactory.getLogger(PlatformApplication.class);

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the first log call, so that line already goes through the configured
        // logging.
        LogSystem.initialize(getApplicationContext());
        logger.info("PlatformApplication creada. process={}", getProcessNameCompat());
        installUncaughtExceptionHandler();
    }

    private void installUncaughtExceptionHandler() {
        // The previous handler is captured once, at install time; delegating to it keeps the
        // platform's usual crash handling.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // The throwable after the two placeholders is logged as the exception, with its stack
            // trace.
            logger.error("Uncaught exception in process {}, thread {}", getProcessNameCompat(), thread.getName(), throwable);

            if (shouldSuppressProcessDeath()) {
                logger.error("Process death suppressed for uncaught exception in thread {} of Adyen process {}", thread.getName(), getProcessNameCompat());
                return;
            }

            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            } else {
                logger.error("Uncaught exception without previous handler in process {}", getProcessNameCompat(), throwable);
            }
        });
    }

    private boolean shouldSuppressProcessDeath() {
        // Only the Adyen IPP process is kept alive after an uncaught exception.
        return isAdyenIppProcess();
    }

    private boolean isAdyenIppProcess() {
        String processName = getProcessNameCompat();
        // A null name from a failed older-API lookup counts as a normal process, so the crash is
        // delegated.
        return processName != null && processName.endsWith(":ipp");
    }

    private String getProcessNameCompat() {
        int pid = Process.myPid();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
