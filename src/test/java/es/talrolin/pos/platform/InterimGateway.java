package es.talrolin.pos.platform;

import es.talrolin.pos.platform.BarcodeScanner.BarcodeScanner;
import es.talrolin.pos.platform.Notification.FirebaseInfo;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PermissionHelper;
import org.apache.cordova.PluginEntry;
import org.json.JSONArray;

/** Until PlatformGatewayPlugin is in the build: its scanner and notification part, as service PlatformGateway. */
public class InterimGateway extends CordovaPlugin {
    BarcodeScanner scanner; FirebaseInfo firebase;
    static void add(Bridge b) { b.appView.getPluginManager().addService(new PluginEntry("PlatformGateway", new InterimGateway())); }
    @Override public void pluginInitialize() { firebase = new FirebaseInfo(); scanner = new BarcodeScanner(this.cordova, this.webView); }
    @Override public void onResume(boolean m) { super.onResume(m); scanner.resumePreview(); }
    @Override public void onPause(boolean m) { super.onPause(m); scanner.pausePreview(); }
    @Override public boolean execute(String action, JSONArray args, CallbackContext cb) {
        switch (action) {
            case "notification.getToken": req(firebase.getRequiredPermissions()); firebase.getFirebaseToken(cb, cordova.getContext()); return true;
            case "scanner.open": req(scanner.getRequiredPermissions()); scanner.open(cb); return true;
            case "scanner.scan": scanner.startSingleScanning(cb); return true;
            case "scanner.cancelScan": scanner.stopScanning(cb); return true;
            case "scanner.enableLight": scanner.enableLight(cb); return true;
            case "scanner.disableLight": scanner.disableLight(cb); return true;
            case "scanner.close": scanner.close(cb); return true;
        }
        return false;
    }
    void req(String[] p) { for (String s : p) if (!PermissionHelper.hasPermission(this, s)) { PermissionHelper.requestPermissions(this, 33, p); return; } }
}
