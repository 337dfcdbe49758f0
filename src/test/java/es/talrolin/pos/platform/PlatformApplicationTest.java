/*
 * Checks, under Robolectric, that the app's Application class starts file logging in its files
 * directory and installs a crash handler that passes uncaught exceptions on to the handler that
 * was set before it. The test logs one line through SLF4J and reads the file back. It then
 * installs a recording handler, runs onCreate again and throws through the resulting default
 * handler. The original handler is put back afterwards.
 */
package es.talrolin.pos.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import es.talrolin.pos.platform.Logging.LogSystem;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.slf4j.LoggerFactory;

@RunWith(RobolectricTestRunner.class)
public class PlatformApplicationTest {

    @Test
    public void startsLoggingIntoFilesDirAndChainsCrashesOutsideTheIppProcess() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(context instanceof PlatformApplication);

        File logFile = new File(context.getFilesDir(), "es.talrolin.pos.orders.log.txt");
        // The log path must be the absolute path of that file under getFilesDir.
        assertEquals(logFile.getAbsolutePath(), LogSystem.logFileName);
        LoggerFactory.getLogger("StartTest").info("arranque comprobado");
        String log = new String(Files.readAllBytes(logFile.toPath()));
        // The whole log is the failure message, so a failed match shows what was actually written.
        assertTrue(log, log.contains(" : INFO  : arranque comprobado [StartTest]"));

        // In the main process the crash reaches the handler that was there before.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        final Throwable[] chained = new Throwable[1];
        RuntimeException crash = new RuntimeException("fallo");
        // The recorder is set before onCreate so that onCreate finds it as the previous handler
        // and chains to it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> chained[0] = e);
        try {
            ((PlatformApplication) context).onCreate();
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, chained[0]);
        } finally {
            // Restoring the handler keeps the recorder from catching crashes in later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
