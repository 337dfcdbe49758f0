/*
 * Single Cordova entry point that routes string actions from JavaScript to app services: app info,
 * logging, the pinpad drivers, push token, settings, file writing and the barcode scanner.
 * pluginInitialize builds the services and execute dispatches on the action name. The pause and
 * resume hooks pause and resume the camera preview and check whether a configured Redsys pinpad is
 * still present. pinpad.configure picks which of the three pinpad drivers later pay, refund and
 * undo calls reach, and actions needing device permissions request them without waiting for the
 * answer.
 */
package es.talrolin.pos.orders.plugins;

import android.app.AlertDialog;
import android.content.DialogInterface;

import es.talrolin.pos.orders.MainActivity;
import es.talrolin.pos.orders.plugins.BarcodeScanner.BarcodeScanner;
import es.talrolin.pos.orders.plugins.FileSystem.FileSystemService;
import es.talrolin.pos.orders.plugins.Logging.LogSystem;
import es.talrolin.pos.orders.plugins.Notification.FirebaseInfo;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Adyen;
import es.talrolin.pos.orders.plugins.Pinpad.ClearOne.ClearOne;
import es.talrolin.pos.orders.plugins.Pinpad.IPinpad;
import es.talrolin.pos.orders.plugins.Pinpad.Redsys.Redsys;
import es.talrolin.pos.orders.plugins.Pinpad.Transaction;
import es.talrolin.pos.orders.plugins.Pinpad.TransactionType;
import es.talrolin.pos.orders.plugins.System.SystemInfo;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PermissionHelper;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformGatewayPlugin extends CordovaPlugin {

	private Adyen adyen;
	private ClearOne clearOne;
	private Redsys redsys;
	private SystemInfo systemInfo;
	private FirebaseInfo firebase;
	private FileSystemService fileSystem;
	private BarcodeScanner scanner;
	/**
	 * Chosen by pinpad.configure; while it is null, getPinpad falls back to the Adyen driver.
	 */
	private TransactionType transactionType;
	/**
	 * Set in onPause and cleared at the end of onResume, so the lost-pinpad warning only appears
	 * on a resume that follows a pause.
	 */
	private boolean applicationHasBeenPaused;
	private Logger logger = LoggerFactory.getLogger(PlatformGatewayPlugin.class);

	@Override
	public void pluginInitialize() {
		super.pluginInitialize();
		this.applicationHasBeenPaused = false;
		// Cordova calls pluginInitialize before any execute, so every field used by execute and
		// the lifecycle hooks is set here.
		this.redsys = new Redsys(this.cordova);
		this.clearOne = new ClearOne(this.cordova);
		this.adyen = new Adyen(this.cordova);
		this.systemInfo = new SystemInfo();
		this.firebase = new FirebaseInfo();
		this.fileSystem = new FileSystemService(this.cordova.getContext());
		this.scanner = new BarcodeScanner(this.cordova, this.webView);
	}

	@Override
	public void onResume(boolean multitasking) {
		super.onResume(multitasking);

		//Sólo doy el mensaje cuando ya se haya producido un resume desde un pause
		if (this.redsys.hasBeenconfigured() && !this.redsys.isPresent() && this.applicationHasBeenPaused){
			// Shown only when all three hold: Redsys was configured, it is no longer present, and
			// the app is coming back from a pause. Pressing Ok ends the whole process with
			// System.exit(0).
			new AlertDialog.Builder(this.cordova.getActivity()).setMessage("Se ha perdido la conexión con el pinpad. La aplicación se cerrará, por favor reiniciela.")
					.setTitle("Atención")
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) { System.exit(0); }
					})
					.show();
		}

		// Vuelvo a sacar una vista previa de la cámara
		this.scanner.resumePreview();
		// Cleared only after the check above has read it, so this order matters.
		this.applicationHasBeenPaused = false;
	}

	@Override
	public void onPause(boolean multitasking) {
		super.onPause(multitasking);

		this.scanner.pausePreview();
		this.applicationHasBeenPaused = true;

	}

	/**
	 * Maps the stored type to a driver: ClearOne and Redsys get their own, and anything else,
	 * including null before configure or Unknown after a failed configure, gets Adyen.
	 */
	private IPinpad getPinpad(){
		if (this.transactionType == TransactionType.ClearOne)
			return this.clearOne;
		else if (this.transactionType == TransactionType.Redsys)
			return this.redsys;
		else
			return this.adyen;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Of the three pinpad drivers, only Redsys is closed here.
		this.redsys.close();
	}

	@Override
	public boolean execute(String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {

		// Each branch either answers through callbackContext itself or hands the context to a
		// service, then returns true; an unmatched action falls through to false, which Cordova
		// reports to JavaScript as an invalid action.
		if (action.equals("info.getAppVersionName")) {
			this.systemInfo.getAppVersionName(callbackContext);
			return true;
		}
		if (action.equals("info.getAppVersionCode")) {
			this.systemInfo.getAppVersionCode(callbackContext);
			return true;
		}
		// Device type and the two print actions are fixed answers: OTHER, plain success and a
		// false connection flag, with no device access.
		if (action.equals("info.getDeviceType")) {
			callbackContext.success("OTHER");
			return true;
		}
		if (action.equals("print.html")) {
			callbackContext.success();
			return true;
		}
		if (action.equals("print.isConnected")) {
			PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, false);
			callbackContext.sendPluginResult(pluginResult);
			return true;
		}
		if (action.equals("log.getContent")) {
			LogSystem.getContent(callbackContext, this.cordova);
			return true;
		}
		if (action.equals("log.startRemoteLog")) {
			LogSystem.startRemoteLog(args, callbackContext, this.cordova);
			return true;
		}
		if (action.equals("log.write")) {
			LogSystem.write(args, callbackContext);
			return true;
		}
		if (action.equals("log.setLevel")) {
			LogSystem.setLevel(args, callbackContext);
			return true;
		}
		if (action.equals("pinpad.configure")) {
			this.transactionType = Transaction.getTransactionType(args, callbackContext);
			// On Unknown, execute returns false at once and no driver is configured, but the field
			// keeps Unknown, so later pinpad calls reach Adyen.
			if (this.transactionType == TransactionType.Unknown)
				return false;
			//configuro directamente el pinpad
			this.requestPermissionsIfNeeded(this.getPinpad().getRequiredPermissions());
			// Runs right after the permission request without waiting for the user's answer.
			getPinpad().configure(args, callbackContext);
			return true;
		}
		if (action.equals("pinpad.pay")) {
			// pay, refund, unreferencedRefund and registerUndoFailure all go to whichever driver
			// the last pinpad.configure stored.
			getPinpad().pay(args, callbackContext);
			return true;
		}
		if (action.equals("pinpad.refund")) {
			getPinpad().refund(args, callbackContext);
			return true;
		}
		if (action.equals("pinpad.unreferencedRefund")) {
			getPinpad().unreferencedRefund(args, callbackContext);
			return true;
		}
		if (action.equals("pinpad.registerUndoFailure")) {
			getPinpad().registerUndoFailure(args, callbackContext);
			return true;
		}
		if (action.equals("notification.getToken")) {
			this.firebase.getFirebaseToken(callbackContext);
			return true;
		}
		if (action.equals("system.showSettings")) {
			((MainActivity)this.cordova.getActivity()).showSettings();
			return true;
		}
		if (action.equals("fileSystem.writeFile")) {
			this.requestPermissionsIfNeeded(this.fileSystem.getRequiredPermissions());
			// Se requiere el PATH y el CONTENIDO
			this.fileSystem.writeTextToFile(callbackContext, args.getString(0), args.getString(1));
			return true;
		}
		if (action.equals("scanner.open")) {
			// Only scanner.open requests permissions; the other scanner actions make no request of
			// their own.
			this.requestPermissionsIfNeeded(this.scanner.getRequiredPermissions());
			this.scanner.open(callbackContext);
			return true;
		}
		if (action.equals("scanner.scan")) {
			this.scanner.startSingleScanning(callbackContext);
			return true;
		}
		if (action.equals("scanner.cancelScan")) {
			this.scanner.stopScanning(callbackContext);
			return true;
		}
		if (action.equals("scanner.enableLight")) {
			this.scanner.enableLight(callbackContext);
			return true;
		}
		if (action.equals("scanner.disableLight")) {
			this.scanner.disableLight(callbackContext);
			return true;
		}
		if (action.equals("scanner.close")) {
			this.scanner.close(callbackContext);
			return true;
		}

		return false;
	}

	/**
	 * Checks each permission in turn and stops at the first missing one; an empty array returns
	 * true, so nothing is requested.
	 */
	private boolean hasPermission(String[] requiredPermissions) {
		String[] permissions = requiredPermissions;
		for(String p : permissions)
		{
			if(!PermissionHelper.hasPermission(this, p))
			{
				return false;
			}
		}
		return true;
	}

	private void requestPermissionsIfNeeded(String[] permissions) {
		if (!this.hasPermission(permissions)) {
			// Asks for the whole array, including any permission already granted, under request
			// code 33.
			PermissionHelper.requestPermissions(this, 33, permissions);
		}
	}
}
