package es.talrolin.pos.platform;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.ExposedJsApi;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The page's side of Cordova's bridge, for the start command and the tests: it starts the real
 * MainActivity (PlatformApplication is already up; the manifest's providers are created first) and
 * sends actions through {@code _cordovaNative.exec} as cordova.js does, then reads the callbacks'
 * results back from the native-to-JS queue.
 */
public class Bridge {
    public static final String SERVICE = "PlatformGateway";

    /** One callback result: Cordova's status ordinal, whether the callback is kept, and its payload. */
    public static class Result {
        public final boolean success;
        public final int status;
        public final String message;

        Result(boolean success, int status, String message) {
            this.success = success;
            this.status = status;
            this.message = message;
        }

        @Override
        public String toString() {
            return (success ? "OK" : "ERROR") + " status=" + status + " " + message;
        }
    }

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final CordovaWebView appView;
    public final WebView webView;
    private final ExposedJsApi api;
    private final int secret;
    private final Map<String, Result> results = new HashMap<>();
    private int nextCallback = 1;

    public Bridge() {
        // As on a device, the public folders (Download, ...) lie under the external storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        installProviders(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        appView = appViewOf(activity);
        webView = (WebView) appView.getView();
        // The WebView's part: the launch page starts loading, runs cordova.js, then finishes
        // (Cordova posts onPageFinished to its plugins)
        String url = appView.getUrl();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        // As cordova.js does on start: "gap_init:<mode>" hands out the bridge secret (mode 0: the
        // page polls for messages)
        JsPromptResult prompt = new JsPromptResult(r -> { });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, url, "", "gap_init:0", prompt);
        secret = Integer.parseInt(prompt.getStringResult());
        client.onPageFinished(webView, url);
        api = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
    }

    /** As Android does when it starts the app's process: the manifest's content providers are
     *  created (FirebaseInitProvider starts Firebase). */
    private static void installProviders(Context context) {
        try {
            for (ProviderInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static CordovaWebView appViewOf(CordovaActivity activity) {
        try {
            Field field = CordovaActivity.class.getDeclaredField("appView");
            field.setAccessible(true);
            return (CordovaWebView) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends one action and waits up to timeoutMs for its first result (null when none came). */
    public Result call(String service, String action, String jsonArgs, long timeoutMs) throws Exception {
        String callbackId = service + nextCallback++;
        decode(api.exec(secret, service, action, callbackId, jsonArgs == null ? "[]" : jsonArgs));
        long end = System.currentTimeMillis() + timeoutMs;
        while (!results.containsKey(callbackId) && System.currentTimeMillis() < end) {
            idle();
            decode(api.retrieveJsMessages(secret, false));
            if (!results.containsKey(callbackId)) Thread.sleep(20);
        }
        return results.remove(callbackId);
    }

    public Result call(String action, String jsonArgs) throws Exception {
        return call(SERVICE, action, jsonArgs, 20000);
    }

    /** Reads "LEN MESSAGE" packets; a plugin result is "S|F" keep(1) status " " callbackId " " payload. */
    private void decode(String packets) {
        int i = 0;
        while (packets != null && i < packets.length()) {
            int space = packets.indexOf(' ', i);
            int len = Integer.parseInt(packets.substring(i, space));
            String msg = packets.substring(space + 1, space + 1 + len);
            i = space + 1 + len;
            char kind = msg.charAt(0);
            if (kind != 'S' && kind != 'F') continue;
            int a = msg.indexOf(' ');
            int b = msg.indexOf(' ', a + 1);
            int status = Integer.parseInt(msg.substring(2, a));
            String id = msg.substring(a + 1, b);
            String payload = msg.substring(b + 1);
            results.putIfAbsent(id, new Result(kind == 'S', status, payloadText(payload)));
        }
    }

    private static String payloadText(String payload) {
        if (payload.isEmpty()) return "";
        switch (payload.charAt(0)) {
            case 's': return payload.substring(1);
            case 'n': return payload.substring(1);
            case 't': return "true";
            case 'f': return "false";
            case 'N': return "null";
            default: return payload;
        }
    }
}
