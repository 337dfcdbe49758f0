/*
 * Exercises the app's log.* actions on the real MainActivity through Bridge, with an HttpServer on
 * the loopback address as the remote log receiver. Each test gets a new Bridge and receiver. The
 * receiver keeps every request body in received, and receive polls that list because the posts
 * arrive on other threads. stop shuts the receiver and detaches any RemoteAppender from logback's
 * root logger, so remote logging started in one test does not keep sending in the next.
 */
package es.talrolin.pos.platform;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import ch.qos.logback.classic.Logger;

import com.sun.net.httpserver.HttpServer;

import es.talrolin.pos.platform.Logging.LogSystem;
import es.talrolin.pos.platform.Logging.RemoteAppender;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.slf4j.LoggerFactory;

/** The log.* actions: file log, levels, remote log and full upload (to a receiver on 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class LogActionsTest {
    private Bridge bridge;
    private HttpServer receiver;
    /**
     * Receiver threads add bodies while the test thread iterates them, so the list must tolerate
     * concurrent adds.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private String url;

    @Before
    public void start() throws Exception {
        bridge = new Bridge();
        // Port 0 lets the system pick a free port; url is built from the port actually bound.
        receiver = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        receiver.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // The path /fail answers 500 and every other path answers 200; the length -1 sends no
            // body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, -1);
            exchange.close();
        });
        receiver.start();
        url = "http://127.0.0.1:" + receiver.getAddress().getPort();
    }

    @After
    public void stop() {
        receiver.stop(0);
        Logger root = (Logger) LoggerFactory.getLogger("ROOT");
        // Remote appenders attach to the process-wide root logger, so without this they would
        // outlive the test.
        root.iteratorForAppenders().forEachRemaining(a -> { if (a instanceof RemoteAppender) root.detachAppender(a); });
    }

    private Bridge.Result call(String action, String json) throws Exception {
        return bridge.call(action, json);
    }

    private String content() throws Exception {
        return call("log.getContent", "[]").message;
    }

    /** The body the receiver got that holds the text (the posts arrive in any order). */
    private JSONObject receive(String text) throws Exception {
        // 500 polls 20 ms apart wait about 10 seconds before failing.
        for (int i = 0; i < 500; i++, Thread.sleep(20)) {
            for (String body : received) if (body.contains(text)) return new JSONObject(body);
        }
        throw new AssertionError("not received: " + text + " in " + received);
    }

    @Test
    public void writeThenGetContentShowsTheBackupThenTheCurrentFile() throws Exception {
        // A backup file named logFileName plus ".1" is written first, so getContent must return it
        // ahead of the current file.
        Files.write(Paths.get(LogSystem.logFileName + ".1"), "copia anterior\n".getBytes(UTF_8));
        assertEquals("OK", call("log.write", "[1,\"venta abierta\"]").message);
        assertEquals("OK", call("log.write", "[2,\"sin papel\"]").message);
        String log = content();
        assertTrue(log, log.startsWith("copia anterior\n"));
        assertTrue(log, log.contains(" : INFO  : venta abierta [WebApp]\n"));
        assertTrue(log, log.contains(" : WARN  : sin papel [WebApp]\n"));
    }

    @Test
    public void levelsZeroToFourMapToDebugInfoWarnErrorErrorAndOthersAreRefused() throws Exception {
        // Level 2 (WARN) hides the level 1 INFO line. Level 4 (ERROR) then hides level 2, and
        // level 0 (DEBUG) lets everything through.
        call("log.setLevel", "[2]");
        call("log.write", "[1,\"info oculta\"]");
        call("log.write", "[2,\"aviso visible\"]");
        call("log.setLevel", "[4]");
        call("log.write", "[2,\"aviso oculto\"]");
        call("log.write", "[4,\"error cuatro\"]");
        call("log.setLevel", "[0]");
        call("log.write", "[0,\"depuracion\"]");
        Bridge.Result refused = call("log.setLevel", "[5]");
        assertFalse(refused.success);
        assertEquals("Nivel de log incorrecto 5", refused.message);
        // log.write refuses an out-of-range level with the same message as setLevel.
        assertEquals("Nivel de log incorrecto -1", call("log.write", "[-1,\"x\"]").message);
        String log = content();
        assertFalse(log, log.contains("oculta") || log.contains("oculto"));
        assertTrue(log, log.contains(" : WARN  : aviso visible") && log.contains(" : ERROR : error cuatro") && log.contains(" : DEBUG : depuracion"));
    }

    @Test
    public void startRemoteLogSendsLaterEventsButNoneFromTheExcludedLibraries() throws Exception {
        // The arguments are the receiver url, the LogId sent in each post, and the minimum level
        // (2, WARN) for remote events.
        assertTrue(call("log.startRemoteLog", "[\"" + url + "/log\",\"caja-7\",2]").success);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Events from this library must reach neither the receiver nor the file log.
        LoggerFactory.getLogger("org.jose4j.jwe.JsonWebEncryption").error("clave secreta");
        call("log.write", "[1,\"info bajo el nivel\"]");
        call("log.write", "[4,\"fallo de impresora\"]");
        call("log.write", "[2,\"poco papel\"]");
        JSONObject error = receive("fallo de impresora");
        JSONObject line = error.getJSONArray("Lines").getJSONObject(0);
        assertEquals("caja-7", error.getString("LogId"));
        // Level 4 is written as ERROR and posted as Level 3, while level 2 (WARN) is posted as 2.
        assertEquals(3, line.getInt("Level"));
        // The date is a local date and time with milliseconds and no zone, such as
        // 2000-01-31T08:05:09.123.
        assertTrue(line.getString("Date").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
        assertEquals(2, receive("poco papel").getJSONArray("Lines").getJSONObject(0).getInt("Level"));
        // Waits long enough for any stray post to arrive before checking that none did.
        Thread.sleep(300);
        assertFalse(received.toString(), received.toString().contains("clave secreta") || received.toString().contains("bajo el nivel"));
        assertFalse(content().contains("clave secreta"));

        // A second start asks for a restart; its button ends the app
        assertTrue(call("log.startRemoteLog", "[\"" + url + "/log\",\"caja-8\",0]").success);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("La aplicación se cerrará"));
        // The positive button ends the app; NoExit turns the refused System.exit(0) into "exit 0".
        assertEquals("exit 0", NoExit.run(() -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Bridge.idle();
            return "still running";
        }));
    }

    @Test
    public void uploadFullLogPostsTheLogOrAnswersTheError() throws Exception {
        call("log.write", "[1,\"cierre de caja\"]");
        assertTrue(call("log.uploadFullLog", "[\"" + url + "/subir\",\"caja-7\"]").success);
        JSONObject body = receive("cierre de caja");
        assertEquals("caja-7", body.getString("LogId"));
        assertTrue(body.getString("Content").contains(" : INFO  : cierre de caja [WebApp]\n"));

        // The socket is bound to get a free port and then closed, so the next upload finds no one
        // listening there and fails with ConnectException.
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        Bridge.Result refused = call("log.uploadFullLog", "[\"http://127.0.0.1:" + closed + "/\",\"caja-7\"]");
        assertFalse(refused.success);
        assertTrue(refused.message, refused.message.startsWith("java.net.ConnectException"));
        // The receiver answers /fail with 500, which the upload reports as an IOException with
        // that code.
        assertEquals("java.io.IOException: El servidor ha respondido con el código de error 500",
                call("log.uploadFullLog", "[\"" + url + "/fail\",\"caja-7\"]").message);
    }
}
