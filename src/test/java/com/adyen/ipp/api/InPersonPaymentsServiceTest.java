package com.adyen.ipp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.adyen.ipp.core.logging.api.IpcLogger;
import com.adyen.ipp.core.logging.api.LogLevel;

import java.time.Instant;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The SDK's service as the host starts it: created, bound, then asked over its Messenger. */
@RunWith(RobolectricTestRunner.class)
public class InPersonPaymentsServiceTest {

    private static final String ERROR = "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR";

    private Bundle ask(Messenger service, int what, Bundle data) throws Exception {
        AtomicReference<Bundle> answer = new AtomicReference<>();
        Message request = Message.obtain(null, what, 7, 0);
        request.setData(data);
        request.replyTo = new Messenger(new Handler(Looper.getMainLooper(), m -> {
            assertEquals(7, m.arg1);
            answer.set(m.getData());
            return true;
        }));
        service.send(request);
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    @Test
    public void bindsAndAnswersThroughItsDispatcher() throws Exception {
        // The startup coordinator's setup and startup steps run in the application scope: a step that
        // fails to start reaches the runtime.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        Intent intent = new Intent();
        InPersonPaymentsService service = Robolectric.buildService(InPersonPaymentsService.class, intent).create().get();
        Messenger messenger = new Messenger(service.onBind(intent));
        Thread.sleep(200);
        Thread.setDefaultUncaughtExceptionHandler(host);
        assertNull(String.valueOf(crash.get()), crash.get());

        // A warm-up reaches the service's remote, whose work lies in the SDK's payment core.
        Bundle warmUp = ask(messenger, 8, new Bundle());
        assertNotNull(warmUp);
        assertTrue(String.valueOf(warmUp.getSerializable(ERROR)), warmUp.getSerializable(ERROR) instanceof UnsupportedOperationException);

        // A request without its argument is answered with the dispatcher's error, not a crash.
        Bundle reversal = ask(messenger, 6, new Bundle());
        assertTrue(reversal.getSerializable(ERROR) instanceof IllegalArgumentException);

        // A log from the client goes to the SDK's logger.
        Bundle log = new Bundle();
        log.putParcelable("IpcRemoteLog", new IpcLogger.IpcRemoteLog(LogLevel.Info.INSTANCE, "test", "hola", Instant.now()));
        assertNull(ask(messenger, 9, log).getSerializable(ERROR));

        // An unknown procedure code gets an empty answer.
        assertTrue(ask(messenger, 42, new Bundle()).isEmpty());
    }
}
