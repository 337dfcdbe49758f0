/*
 * Opens a URL in another app rather than inside this one. openUrl builds a view intent, adds a
 * MIME type for file URIs and tags the intent with the current package name. It then passes the
 * intent to openExternalExcludeCurrentApp, which lists the apps that can handle it and leaves this
 * app out of the choice. A RuntimeException is logged and shown in a dialog.
 */
package es.talrolin.pos.platform.Browser;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase utilizada para levantar el navegador principal del dispositivo Android y
 * abrir la URL que le pasemos por parámetro.
 * 
 */
public class Browser {

	/**
	 * WebView utilizado por el dispositivo.
	 */
	public CordovaWebView webView;
    private CordovaInterface cordova;
    
    /**
     *  Objeto para enviar los logs.
     */
    private static final Logger logger = LoggerFactory.getLogger(Browser.class);
    
    /**
     * Constructor de la clase base.
     * @param cordova
     * @param webView
     */
    public Browser(CordovaInterface cordova, CordovaWebView webView) {
    	this.webView = webView;
        this.cordova = cordova;
    }

    /**
     * The callback is given success on both paths, so the JavaScript caller learns of a failure
     * only through the dialog, never through an error.
     */
    public void openUrl(final CallbackContext callbackContext, String url) {
    	logger.debug("Abriendo url: " + url);
    	try {
        Intent intent = null;
        
        intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		// File URIs get an explicit type so that apps matching by MIME type are offered; other
		// schemes set only the data.
		if ("file".equals(uri.getScheme())) {
			intent.setDataAndType(uri, webView.getResourceApi().getMimeType(uri));
		} else {
			intent.setData(uri);
		}
		// Names the calling package to whichever browser receives the intent.
		final String Browser_EXTRA_APPLICATION_ID = "com.android.browser.application_id"; 
        intent.putExtra(Browser_EXTRA_APPLICATION_ID, cordova.getActivity().getPackageName());

        openExternalExcludeCurrentApp(intent);
            
        callbackContext.success();
        
        } catch(RuntimeException e) {
        	logger.error(e.getMessage(), e);
            AlertDialog.Builder dialog = new AlertDialog.Builder(cordova.getContext());
			dialog.setCancelable(true)
			.setTitle("Atención")
			.setMessage("No se pudo abrir la url. Error:" + e.toString())
			.setNegativeButton("Aceptar", (dialog1, id) -> {})
			.create().show();
			callbackContext.success();
			return;
        } 
    }
    
	private void openExternalExcludeCurrentApp(Intent intent) {
        String currentPackage = cordova.getActivity().getPackageName();
        boolean hasCurrentPackage = false;

        PackageManager pm = cordova.getActivity().getPackageManager();
        // Lists every activity that can handle the intent; flag 0 applies no extra filtering.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        List<Intent> narrowIntents = new ArrayList<Intent>();
        for (ResolveInfo ri : activities) {
            // Entries from this app are dropped, and each other handler gets a copy of the intent
            // pinned to its package.
            if (currentPackage.equals(ri.activityInfo.packageName)) {
                hasCurrentPackage = true;
                continue;
            }
            Intent clone = (Intent) intent.clone();
            clone.setPackage(ri.activityInfo.packageName);
            narrowIntents.add(clone);
        }

        // If this app is not among the handlers, or is the only one, nothing was filtered, so the
        // unchanged intent is started.
        if (!hasCurrentPackage || narrowIntents.size() == 0) {
            // If currentPackage isn't contained in the list of apps that
            // can open this intent then this filtering method won't work.
            cordova.getActivity().startActivity(intent);
            return;
        }
        if (narrowIntents.size() == 1) {
            cordova.getActivity().startActivity(narrowIntents.get(0));
            return;
        }
        if (narrowIntents.size() > 0) {
            // With three other handlers A, B and C, C becomes the chooser's base intent and A and
            // B are added as initial intents, so all three are listed.
            Intent chooser = Intent.createChooser(narrowIntents.remove(narrowIntents.size() - 1), null);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    narrowIntents.toArray(new Parcelable[0]));
            cordova.getActivity().startActivity(chooser);
        }
    }
}
