package es.talrolin.pos.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.NYC1Reader;

/**
 * The app's start (README): Robolectric is the Android host. It boots PlatformApplication and
 * MainActivity, which loads index.html and the plugins of config.xml, then reads action lines
 * "SERVICE ACTION [JSON args]" (or "ACTION [JSON args]" for the PlatformGateway service) from the
 * file named by -Dactions (standard input when absent), sends each through Cordova's bridge as the
 * page does, and prints each callback's result. The device has camera 0 with a flash; host lines
 * stand for the world outside: "@camera FORMAT TEXT" holds a code (zxing BarcodeFormat) in front of
 * the camera, "@push {JSON data}" delivers a push message and prints the notifications it posted,
 * "@reader SERIAL" puts an NYC1 card reader with that serial in Bluetooth range (stubs.NYC1Reader; the
 * device's Bluetooth is on), "@reader off" takes every reader out of range and "@grant PERMISSION..."
 * is the user allowing those permissions (android.permission.X) when the app asks for them. An
 * exception no thread of the app catches reaches the app's handler and then, as on a device, the
 * runtime's, which prints it ("crash -> ..."; a device would end the app's process there).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowServiceWorkerController.class, CameraHost.SceneCamera.class, CameraHost.WindowTextureView.class})
public class AppStart {
    static final PrintStream out = System.out;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An intent's action, data, type, package and extras (an intent in the extras in braces, an array in brackets). */
    static String describe(Intent i) {
        StringBuilder s = new StringBuilder(i.getAction() + " data=" + i.getDataString() + " type=" + i.getType() + " package=" + i.getPackage());
        Bundle extras = i.getExtras();
        for (String k : extras == null ? java.util.Set.<String>of() : extras.keySet()) {
            Object v = extras.get(k);
            if (v instanceof Intent) v = "{" + describe((Intent) v) + "}";
            if (v instanceof Object[]) v = java.util.Arrays.toString((Object[]) v);
            s.append(' ').append(k).append('=').append(v);
        }
        return s.toString();
    }

    @Test
    public void run() throws Exception {
        CameraHost.install(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        Map<String, NYC1Reader> readers = new LinkedHashMap<>();
        Bridge bridge = new Bridge();
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (app != null) app.uncaughtException(thread, e);
            out.println("crash -> " + thread.getName() + ": " + e + (e.getStackTrace().length > 0 ? " at " + e.getStackTrace()[0] : ""));
        });
        String url = bridge.appView.getUrl();
        out.println("started: " + bridge.activity.getClass().getName() + ", page finished; last url loaded: "
                + (url.length() > 80 ? url.substring(0, 80) + "... (" + url.length() + " chars)" : url));
        String file = System.getProperty("actions");
        long timeout = Long.getLong("timeout", 30000);
        try (Reader r = file == null || file.isEmpty() ? new InputStreamReader(System.in) : new FileReader(file);
             BufferedReader in = new BufferedReader(r)) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.startsWith("@camera ")) {
                    String[] code = line.split("\\s+", 3);
                    CameraHost.show(BarcodeFormat.valueOf(code[1]), code[2]);
                    continue;
                }
                if (line.startsWith("@push ")) {
                    List<Notification> posted = PushHost.deliver(bridge.activity, new JSONObject(line.substring(6)));
                    if (posted.isEmpty()) out.println("push -> (no notification)");
                    for (Notification n : posted) out.println("push -> " + PushHost.describe(n));
                    continue;
                }
                if (line.startsWith("@reader ")) {
                    String serial = line.substring(8).trim();
                    if (serial.equals("off")) readers.values().forEach(NYC1Reader::takeAway);
                    else readers.computeIfAbsent(serial, NYC1Reader::new).bringIntoRange();
                    for (NYC1Reader reader : readers.values()) out.println("reader -> " + reader);
                    continue;
                }
                if (line.startsWith("@grant ")) {
                    String[] permissions = line.substring(7).trim().split("\\s+");
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
                    out.println("granted -> " + String.join(" ", permissions));
                    continue;
                }
                String[] parts = line.split("\\s+", 3);
                boolean withService = parts.length > 1 && !parts[1].startsWith("[");
                String service = withService ? parts[0] : Bridge.SERVICE;
                String action = withService ? parts[1] : parts[0];
                String json = withService ? (parts.length > 2 ? parts[2] : "[]") : (parts.length > 1 ? line.substring(parts[0].length()).trim() : "[]");
                Bridge.Result result = bridge.call(service, action, json, timeout);
                out.println(service + " " + action + " -> " + (result == null ? "(no callback)" : result));
                for (Intent i; (i = shadowOf(bridge.activity).getNextStartedActivity()) != null; ) out.println("  started " + describe(i));
                if (!url.equals(bridge.appView.getUrl())) out.println("  page " + (url = bridge.appView.getUrl()));
            }
        }
    }
}
