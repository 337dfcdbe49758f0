/*
 * Single Cordova entry point that routes JavaScript action strings to device services. These cover
 * app info, logging, card payment terminals, notifications, file writing, a browser, a barcode
 * scanner and sharing. pluginInitialize creates all services once, and execute then dispatches on
 * the action name. The transaction type stored by pinpad.configure decides which payment backend
 * every later pinpad call and the resume warm-up use. Permissions are requested just before the
 * service that needs them runs.
 */
package es.talrolin.pos.platform;

import es.talrolin.pos.platform.BarcodeScanner.BarcodeScanner;
import es.talrolin.pos.platform.Browser.Browser;
import es.talrolin.pos.platform.FileSystem.FileSystemService;
import es.talrolin.pos.platform.Logging.LogSystem;
import es.talrolin.pos.platform.Notification.FirebaseInfo;
import es.talrolin.pos.platform.Pinpad.Adyen.AdyenNYC1;
import es.talrolin.pos.platform.Pinpad.Adyen.AdyenTapToPay;
import es.talrolin.pos.platform.Pinpad.Adyen.AdyenTerminalAPI;
import es.talrolin.pos.platform.Pinpad.ClearOne.ClearOne;
import es.talrolin.pos.platform.Pinpad.IPinpad;
import es.talrolin.pos.platform.Pinpad.Transaction;
import es.talrolin.pos.platform.Pinpad.TransactionType;
import es.talrolin.pos.platform.Sharing.SharingService;
import es.talrolin.pos.platform.System.SystemInfo;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PermissionHelper;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformGatewayPlugin extends CordovaPlugin {
	private Logger logger;
	private FirebaseInfo firebase;
	private SystemInfo systemInfo;
	private FileSystemService fileSystem;
	private ClearOne clearOne;
	private AdyenNYC1 adyenCardReader;
	private AdyenTerminalAPI adyenTerminalAPI;
	private AdyenTapToPay adyenTapToPay;
	private BarcodeScanner scanner;
	private Browser browser;
	private SharingService sharingService;
	/**
	 * Null until pinpad.configure runs; while it is null, getPinpad falls back to the terminal API
	 * backend.
	 */
	private TransactionType transactionType;
	/**
	 * Only the logger is set here, because the services need the cordova interface, which is first
	 * available in pluginInitialize.
	 */
	public PlatformGatewayPlugin()
	{
		logger = LoggerFactory.getLogger(PlatformGatewayPlugin.class);
	}
	public static final String REQUIREMENT_IGNORE_BATTERY_OPTIMIZATIONS = "IGNORE_BATTERY_OPTIMIZATIONS";

	@Override public void pluginInitialize()
	{
		super.pluginInitialize();
		clearOne = new ClearOne(this.cordova);
		adyenTerminalAPI = new AdyenTerminalAPI(this.cordova);
		adyenCardReader = new AdyenNYC1(this.cordova);
		// Both launcher-based readers register their payment launchers here, once, at plugin
		// initialization.
		adyenCardReader.registerPaymentLauncher();
		adyenTapToPay = new AdyenTapToPay(this.cordova);
		adyenTapToPay.registerPaymentLauncher();
		systemInfo = new SystemInfo(this.cordova.getContext());
		firebase = new FirebaseInfo();
		fileSystem = new FileSystemService(this.cordova.getContext());
		scanner = new BarcodeScanner(this.cordova, this.webView);
		browser = new Browser(this.cordova, this.webView);
		sharingService = new SharingService(this.cordova);

	}
	@Override public void onResume(boolean multitasking) {
    super.onResume(multitasking);
    
    scanner.resumePreview();

    // Only the reader chosen by the last configure is warmed up; the other backends get no work on
    // resume.
    if (transactionType == TransactionType.AdyenNYC1) {
	  adyenCardReader.warmUp();
	}

    if (transactionType == TransactionType.AdyenTapToPay) {
	  adyenTapToPay.warmUp();
    }
  }

  @Override public void onPause(boolean multitasking) {
    super.onPause(multitasking);
    
    scanner.pausePreview();
  }

	private IPinpad getPinpad()
	{
		if(transactionType == TransactionType.ClearOne){
			return this.clearOne;
		}
		if (transactionType == TransactionType.AdyenNYC1) {
			return this.adyenCardReader;
		}
		if (transactionType == TransactionType.AdyenTapToPay) {
			return this.adyenTapToPay;
		}
		// Fallback for every other value: null before any configure, and Unknown left by a
		// rejected configure, both reach the terminal API backend.
		return this.adyenTerminalAPI;
	}

	/**
	 * Actions are matched by exact string, top to bottom, and a branch returns true once it has
	 * handled the action. Replies reach JavaScript through callbackContext from the called
	 * service.
	 */
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

		if(action.equals("info.getAppVersionName"))
		{
			systemInfo.getAppVersionName(callbackContext);
			return true;
		}
		if(action.equals("info.getAppVersionCode"))
		{
			systemInfo.getAppVersionCode(callbackContext);
			return true;
		}
		// Fixed answers: the device type is always OTHER, print.html reports success without
		// printing here, and print.isConnected always reports false.
		if(action.equals("info.getDeviceType"))
		{
			callbackContext.success("OTHER");
			return true;
		}
		if(action.equals("print.html"))
		{
			callbackContext.success();
			return true;
		}
		if(action.equals("print.isConnected"))
		{
			callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, false));
			return true;
		}
		if(action.equals("log.getContent"))
		{
			LogSystem.getContent(callbackContext, cordova);
			return true;
		}
		else if (action.equals("log.startRemoteLog")){
			
			LogSystem.startRemoteLog(args, callbackContext, cordova);
			return true;
			
		}
		else if(action.equals("log.write")){
			LogSystem.write(args, callbackContext);
			return true;
		}
		else if(action.equals("log.setLevel")){
			LogSystem.setLevel(args, callbackContext);
			return true;
		}
		else if(action.equals("log.uploadFullLog")){	
			LogSystem.uploadFullLog(args, callbackContext, cordova);
			return true;
		}
		else if (action.equals("pinpad.configure")) {
			// The type is stored before it is checked, so an Unknown value replaces the previous
			// choice. This call then returns false, which Cordova reports to JavaScript as an
			// invalid action.
			this.transactionType = Transaction.getTransactionType(args, callbackContext);
			if(this.transactionType == TransactionType.Unknown)
			{
				return false;
			}
			// The permission request is not awaited, so configure runs at once, even if the user
			// has not yet granted the permissions.
			requestPermissionsIfNeeded(getPinpad().getRequiredPermissions());
			getPinpad().configure(args, callbackContext);
			return true;
		}
		else if(action.equals("pinpad.pay"))
		{
			getPinpad().pay(args, callbackContext);
			return true;
		}
		else if(action.equals("pinpad.refund"))
		{
			getPinpad().refund(args, callbackContext);
			return true;
		}
		else if(action.equals("pinpad.unreferencedRefund"))
		{
			getPinpad().unreferencedRefund(args, callbackContext);
			return true;
		}
		else if(action.equals("pinpad.registerUndoFailure"))
		{
			getPinpad().registerUndoFailure(args, callbackContext);
			return true;
		}
		else if(action.equals("pinpad.showAdvancedOptions"))
		{
			getPinpad().showAdvancedOptions(callbackContext);
			return true;
		}
		else if (action.equals("notification.getToken"))
		{
			// Token retrieval follows the permission request without waiting for its result.
			requestPermissionsIfNeeded(firebase.getRequiredPermissions());
			firebase.getFirebaseToken(callbackContext, this.cordova.getContext());
			return true;
		}
		else if (action.equals("system.showSettings"))
		{
			// The cast assumes the host activity is a PlatformActivity, as MainActivity is.
			PlatformActivity activity = (PlatformActivity)this.cordova.getActivity();
			activity.showSettings();
			return true;
		}
		else if (action.equals("system.shouldIgnoreLicenseCheck"))
		{
			callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, systemInfo.shouldIgnoreLicenseCheck()));
			return true;
		}
		else if (action.equals("system.close"))
		{
			// Ends the whole process at once, so the return and any callback reply are never
			// reached.
			System.exit(0);
			return true;
		}
		else if (action.equals("fileSystem.writeFile"))
		{
			requestPermissionsIfNeeded(fileSystem.getRequiredPermissions());
			// Arguments 0 and 1 are passed in order to writeTextToFile; a missing one throws
			// JSONException out of execute.
			fileSystem.writeTextToFile(callbackContext, args.getString(0), args.getString(1));
			return true;
		}
		else if (action.equals("browser.openUrl"))
		{
			this.browser.openUrl(callbackContext, args.getString(0));
			return true;
		}
		else if (action.equals("scanner.open"))
		{
			requestPermissionsIfNeeded(this.scanner.getRequiredPermissions());
			this.scanner.open(callbackContext);
			return true;
		}
		else if (action.equals("scanner.scan"))
		{
			this.scanner.startSingleScanning(callbackContext);
			return true;
		}
		else if (action.equals("scanner.cancelScan"))
		{
			this.scanner.stopScanning(callbackContext);
			return true;
		}
		else if (action.equals("scanner.enableLight"))
		{
			this.scanner.enableLight(callbackContext);
			return true;
		}
		else if (action.equals("scanner.disableLight"))
		{
			this.scanner.disableLight(callbackContext);
			return true;
		}
		else if (action.equals("scanner.close"))
		{
			this.scanner.close(callbackContext);
			return true;
		}
		else if (action.equals("sharing.share"))
		{
			this.sharingService.share(args, callbackContext);
			return true;
		}
		else if (action.equals("sharing.downloadFile"))
		{
			this.sharingService.downloadFile(args, callbackContext);
			return true;
		}
		// Unmatched actions return false, so Cordova reports an invalid action.
		return false;
	}




	/**
	 * True when every permission is granted; an empty array counts as granted and triggers no
	 * request.
	 */
	private boolean hasPermission(String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionHelper.hasPermission(this, permission)) {
                return false;
            }
        }
        return true;
    }

    private void requestPermissionsIfNeeded(String[] permissions) {
        if (!hasPermission(permissions)) {
            // Requests the whole set, including permissions already granted, with request code 33.
            PermissionHelper.requestPermissions(this, 33, permissions);
        }
    }
}
