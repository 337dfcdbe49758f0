package es.talrolin.pos.platform;

import es.talrolin.pos.platform.Browser.Browser;
import es.talrolin.pos.platform.FileSystem.FileSystemService;
import es.talrolin.pos.platform.Logging.LogSystem;
import es.talrolin.pos.platform.Sharing.SharingService;
import es.talrolin.pos.platform.System.SystemInfo;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

/** Until PlatformGatewayPlugin is in the build: the part of its execute that these tests use. */
class Interim {
    static Bridge.Result call(Bridge bridge, String action, String json, long timeoutMs) throws Exception {
        CordovaInterface cordova = bridge.appView.getPluginManager().getPlugin("CordovaInjectorPlugin").cordova;
        LinkedBlockingQueue<Bridge.Result> q = new LinkedBlockingQueue<>();
        CallbackContext cb = new CallbackContext("x", bridge.appView) {
            @Override public void sendPluginResult(PluginResult r) {
                q.add(new Bridge.Result(r.getStatus() == 1, r.getStatus(), r.getMessageType() == PluginResult.MESSAGE_TYPE_STRING ? r.getStrMessage() : r.getMessage()));
            }
        };
        JSONArray args = new JSONArray(json);
        try {
            switch (action) {
                case "info.getAppVersionName": new SystemInfo(cordova.getContext()).getAppVersionName(cb); break;
                case "info.getAppVersionCode": new SystemInfo(cordova.getContext()).getAppVersionCode(cb); break;
                case "info.getDeviceType": cb.success("OTHER"); break;
                case "print.html": cb.success(); break;
                case "print.isConnected": cb.sendPluginResult(new PluginResult(PluginResult.Status.OK, false)); break;
                case "log.getContent": LogSystem.getContent(cb, cordova); break;
                case "log.startRemoteLog": LogSystem.startRemoteLog(args, cb, cordova); break;
                case "log.write": LogSystem.write(args, cb); break;
                case "log.setLevel": LogSystem.setLevel(args, cb); break;
                case "log.uploadFullLog": LogSystem.uploadFullLog(args, cb, cordova); break;
                case "system.showSettings": ((PlatformActivity) cordova.getActivity()).showSettings(); break;
                case "system.shouldIgnoreLicenseCheck": cb.sendPluginResult(new PluginResult(PluginResult.Status.OK, new SystemInfo(cordova.getContext()).shouldIgnoreLicenseCheck())); break;
                case "system.close": System.exit(0); break;
                case "fileSystem.writeFile": new FileSystemService(cordova.getContext()).writeTextToFile(cb, args.getString(0), args.getString(1)); break;
                case "browser.openUrl": new Browser(cordova, bridge.appView).openUrl(cb, args.getString(0)); break;
                case "sharing.share": new SharingService(cordova).share(args, cb); break;
                case "sharing.downloadFile": new SharingService(cordova).downloadFile(args, cb); break;
                default: return new Bridge.Result(false, 7, "Invalid action");
            }
        } catch (JSONException e) {
            cb.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
        } catch (Exception e) {
            cb.error(e.getMessage());
        }
        for (long end = System.currentTimeMillis() + timeoutMs; System.currentTimeMillis() < end; ) {
            Bridge.idle();
            Bridge.Result r = q.poll(20, TimeUnit.MILLISECONDS);
            if (r != null) return r;
        }
        return q.poll();
    }
}
