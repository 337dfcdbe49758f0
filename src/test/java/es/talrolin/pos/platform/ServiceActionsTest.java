/*
 * Runs the print, system, fileSystem, browser and sharing actions on a fresh bridge in each test.
 * It checks their answers, the files they write in the public Downloads directory or the cache,
 * and the intents they start. The plain call helper waits for an answer. started is for actions
 * that answer nothing on success: it asserts silence for 200 ms and then polls for the started
 * activity. FileProvider's static cache is cleared before each bridge so that URIs resolve against
 * the current test's directories.
 */
package es.talrolin.pos.platform;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The print, system, fileSystem, browser and sharing actions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class ServiceActionsTest {
    /**
     * Content URI prefix of the app's file provider; cached shares appear under cache/ and
     * downloads under downloads/.
     */
    private static final String PROVIDER = "content://es.talrolin.pos.orders.cdv.core.file.provider/";
    private Bridge bridge;
    private File downloads;

    @Before
    public void start() throws Exception {
        // Each test is a new app process: FileProvider finds its roots anew (it keeps them statically)
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection must open it. Clearing it before the bridge is built
        // means the provider's first lookup in this test starts empty.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        bridge = new Bridge();
        // The Downloads directory as Environment reports it under Robolectric; writeFile and
        // downloadFile write here.
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    private Bridge.Result call(String action, String json) throws Exception {
        return bridge.call(action, json);
    }

    /** For the actions that answer nothing on success: no answer, then the intent they started. */
    private Intent started(String action, String json) throws Exception {
        // Success is shown by silence: any answer within 200 ms fails the test.
        assertNull(bridge.call(Bridge.SERVICE, action, json, 200));
        // Polls up to 250 times, 20 ms apart (about 5 seconds), because the activity is started
        // after the action returns.
        for (int i = 0; i < 250; i++) {
            Bridge.idle();
            Intent intent = shadowOf(bridge.activity).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(20);
        }
        throw new AssertionError("no intent started by " + action);
    }

    /**
     * Base64 without line breaks, the form the sharing actions decode.
     */
    private static String b64(String text) {
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void printAnswersAsWritten() throws Exception {
        assertTrue(call("print.html", "[\"<p>Ticket 7</p>\"]").success);
        // isConnected answers the text "false".
        assertEquals("false", call("print.isConnected", "[]").message);
    }

    @Test
    public void showSettingsReloadsTheLaunchPageAndTheLicenseCheckStays() throws Exception {
        assertNull(bridge.call(Bridge.SERVICE, "system.showSettings", "[]", 200));
        // showSettings reloads the launch page with the query showSettings instead of answering.
        assertEquals("https://localhost/index.html?showSettings", bridge.appView.getUrl());
        assertEquals("false", call("system.shouldIgnoreLicenseCheck", "[]").message);
    }

    @Test
    public void closeEndsTheApp() throws Exception {
        // The action ends the process with status 0, which NoExit.run reports as the text "exit
        // 0".
        assertEquals("exit 0", NoExit.run(() -> call("system.close", "[]").message));
    }

    @Test
    public void writeFileWritesIntoDownloadsOnly() throws Exception {
        assertTrue(call("fileSystem.writeFile", "[\"cierre.txt\",\"total 12,50\"]").success);
        // A second write to the same name replaces the content: "total 3", not both texts.
        assertTrue(call("fileSystem.writeFile", "[\"cierre.txt\",\"total 3\"]").success);
        assertEquals("total 3", Files.readString(new File(downloads, "cierre.txt").toPath()));
        // A name that climbs out of Downloads is refused with this message.
        assertEquals("Error escribiendo archivo: Ruta de archivo no válida: ../fuera.txt",
                call("fileSystem.writeFile", "[\"../fuera.txt\",\"x\"]").message);
        // A sibling directory whose name begins like Download is refused as well.
        assertFalse(call("fileSystem.writeFile", "[\"../Download2/x.txt\",\"x\"]").success);
        // Nothing was written next to Downloads.
        assertFalse(new File(downloads.getParentFile(), "fuera.txt").exists());
        // With the text argument missing, the call fails with status 8 instead of writing.
        assertEquals(8, call("fileSystem.writeFile", "[\"sin-texto.txt\"]").status);
    }

    @Test
    public void openUrlStartsAViewerDirectlyOrThroughAChooser() throws Exception {
        // A file URL is opened directly with a viewer, its type taken from the .pdf extension.
        assertTrue(call("browser.openUrl", "[\"file:///sdcard/Download/ticket.pdf\"]").success);
        Intent direct = shadowOf(bridge.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, direct.getAction());
        assertEquals("application/pdf", direct.getType());
        assertEquals("es.talrolin.pos.orders", direct.getStringExtra("com.android.browser.application_id"));

        // This app and two others open the url: a chooser of the other two
        String url = "https://tienda.example/pedido/7";
        // Three apps can view the URL, this app among them.
        for (String pkg : new String[]{"es.talrolin.pos.orders", "org.navegador.uno", "org.navegador.dos"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pkg;
            info.activityInfo.name = pkg + ".Main";
            shadowOf(bridge.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
        }
        assertTrue(call("browser.openUrl", "[\"" + url + "\"]").success);
        Intent chooser = shadowOf(bridge.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent main = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, main.getDataString());
        // This app is left out: the last other app is the chooser's main intent and the first is
        // an initial intent.
        assertEquals("org.navegador.dos", main.getPackage());
        assertEquals("org.navegador.uno", ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getPackage());
    }

    @Test
    public void shareOpensAChooserWithTheCachedFileThroughTheProvider() throws Exception {
        // Arguments: file name, Base64 content, chooser title, subject and text.
        Intent chooser = started("sharing.share", "[\"ticket.txt\",\"" + b64("Ticket 7") + "\",\"Compartir ticket\",\"Ticket\",\"Gracias\"]");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir ticket", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Ticket", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Gracias", send.getStringExtra(Intent.EXTRA_TEXT));
        // The receiver gets read access to the provider URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The decoded content sits in cache/shared_files and is exposed through the provider.
        assertEquals(PROVIDER + "cache/shared_files/ticket.txt", stream.toString());
        assertEquals("Ticket 7", Files.readString(new File(bridge.activity.getCacheDir(), "shared_files/ticket.txt").toPath()));

        // A later share leaves only its own file
        Intent second = started("sharing.share", "[\"factura.pdf\",\"" + b64("%PDF") + "\",\"T\",\"S\",\"X\"]");
        assertEquals("application/pdf", ((Intent) second.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The earlier share's file is gone; the directory holds only the new one.
        assertArrayEquals(new String[]{"factura.pdf"}, new File(bridge.activity.getCacheDir(), "shared_files").list());

        // A name containing ../ is refused before anything is written.
        assertEquals("Invalid file name: ../fuera.txt", call("sharing.share", "[\"../fuera.txt\",\"eA==\",\"T\",\"S\",\"X\"]").message);
        // With only four arguments, reading the fifth gives this out-of-range message.
        assertEquals("Index 4 out of range [0..4)", call("sharing.share", "[\"a.txt\",\"eA==\",\"T\",\"S\"]").message);
        // "e" is a single character and cannot be valid Base64, so decoding fails.
        assertEquals("bad base-64", call("sharing.share", "[\"a.txt\",\"e\",\"T\",\"S\",\"X\"]").message);
    }

    @Test
    public void downloadFileWritesToDownloadsAndOpensAViewer() throws Exception {
        // Arguments: file name and Base64 content; success answers nothing and opens a viewer.
        Intent view = started("sharing.downloadFile", "[\"factura.pdf\",\"" + b64("%PDF-1.4") + "\"]");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(PROVIDER + "downloads/factura.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("%PDF-1.4", Files.readString(new File(downloads, "factura.pdf").toPath()));
        // The type follows the extension: .txt gives text/plain.
        assertEquals("text/plain", started("sharing.downloadFile", "[\"nota.txt\",\"" + b64("hola") + "\"]").getType());

        assertEquals("Invalid file name: ../fuera.pdf", call("sharing.downloadFile", "[\"../fuera.pdf\",\"eA==\"]").message);
        // With the content missing, reading the second argument fails with index 1.
        assertEquals("Index 1 out of range [0..1)", call("sharing.downloadFile", "[\"factura.pdf\"]").message);
    }
}
