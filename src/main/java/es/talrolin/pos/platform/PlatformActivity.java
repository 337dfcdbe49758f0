/*
 * Starts the Cordova web view host. onCreate logs startup and device information, lets
 * CordovaActivity set up, and moves the task to the background when asked. It then loads the start
 * page and adds keyboard padding. Any exception during startup is logged, not rethrown.
 */
package es.talrolin.pos.platform;

import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import es.talrolin.pos.platform.System.SystemInfo;

import org.apache.cordova.CordovaActivity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformActivity extends CordovaActivity {
	private Logger logger;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		logger = LoggerFactory.getLogger("LogSystem");
		try{
			logger.info("**** APLICACIÓN ARRANCADA ****");
			
			logSystemProperties();

		    // CordovaActivity's setup reads launchUrl from the app config, so the loadUrl call
		    // below must come after this line.
		    super.onCreate(savedInstanceState);

		    Bundle cordovaBundle = getIntent().getExtras();
		    if (cordovaBundle != null) {
		        boolean cdvStartInBackground = cordovaBundle.getBoolean("cdvStartInBackground", false);
		        if (cdvStartInBackground == true) {
		            moveTaskToBack(true);
		        }
		    }
		    loadUrl(launchUrl);
		    applyImeInsetPadding();
		}catch(Exception error){
			error.printStackTrace();
			logger.error("Error inesperado al arrancar la aplicacion", error);
		}
	}

	private void applyImeInsetPadding()
	{
		View contentView = findViewById(android.R.id.content);
		ViewCompat.setOnApplyWindowInsetsListener(contentView, (view, insets) -> {
			Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
			Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			// Only the part of the keyboard that rises above the navigation bar is padded. A 900
			// px keyboard with a 48 px bar gives 852. A hidden keyboard gives -48, which is
			// clamped to 0.
			int bottomPadding = Math.max(imeInsets.bottom - systemBarsInsets.bottom, 0);
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
			return insets;
		});
	}

	@Override
	public void onDestroy(){
		logger.info("**** APLICACIÓN FINALIZADA ****");
		super.onDestroy();
	}

	private void logSystemProperties()
	{
		SystemInfo info = new SystemInfo(getApplicationContext());
		logger.info(info.getInfo());
	}

	public void showSettings()
	{
		loadUrl(launchUrl + "?showSettings");
	}
}
