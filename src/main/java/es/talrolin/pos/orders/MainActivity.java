/*
 * Main Cordova activity of the app: it starts the logging system, records build, device and JVM
 * properties, then hands start-up to Cordova and loads the configured launch URL. The back key
 * sends the task to the background instead of finishing the activity. showSettings reloads the
 * same launch URL with a showSettings query. Logging is set up before the logger is obtained,
 * which is why onCreate does it first.
 */
package es.talrolin.pos.orders;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import es.talrolin.pos.orders.plugins.Logging.LogSystem;

import java.util.Enumeration;

import org.apache.cordova.CordovaActivity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Actividad principal
 */
public class MainActivity extends CordovaActivity {

  /**
   * Set in onCreate and used again in onDestroy, so it only holds a logger after onCreate has run.
   */
  private Logger logger;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    // Runs before LoggerFactory is asked for a logger and outside the try block, so an exception
    // here is not caught by the handler below.
    LogSystem.initialize(getApplicationContext());
    this.logger = LoggerFactory.getLogger(MainActivity.class);

    try {


      this.logger.info("**** APLICACIÓN ARRANCADA ****");
      // The system info is logged before super.onCreate, so it is recorded even if Cordova
      // start-up throws.
      logSystemProperties(this.logger);
      super.onCreate(savedInstanceState);

      Bundle extras = getIntent().getExtras();
      // A launch with the cdvStartInBackground extra set to true moves the task behind other apps
      // right after creation; a missing extra counts as false.
      if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
        moveTaskToBack(true);
      }

      // Set by <content src="index.html" /> in config.xml
      loadUrl(launchUrl);
    } catch (Exception ex){
      // Any start-up exception is only printed and logged, not rethrown, so onCreate returns
      // normally.
      ex.printStackTrace();
      this.logger.error("Error inesperado al arrancar la aplicación", ex);
    }

  }

  @Override
  protected void onResume() {
    super.onResume();

    // Los flags de la ventana se fijan cuando la vista web ya ha procesado lo pendiente
    View engineView = (View) appView.getEngine().getView();
    // FLAG_FORCE_NOT_FULLSCREEN is passed as both flag and mask, so only that bit changes, and
    // this is repeated on every resume.
    engineView.post(() -> getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed: returning true skips the default handling that would close the activity,
    // and the app goes to the background instead. Other keys return false without calling super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      moveTaskToBack(true);
      return true;
    }
    else
    {
      return false;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.logger.info("**** APLICACIÓN FINALIZADA ****");
  }

  /**
   * Builds one multi-line message, with the app build constants, the Build fields and then every
   * JVM system property as key: value, and logs it in a single info call.
   */
  private void logSystemProperties(Logger logger) {
    StringBuilder sb = new StringBuilder();
    sb.append("System info:\n");
    sb.append("\t- Application Id: " + BuildConfig.APPLICATION_ID + "\n");
    sb.append("\t- App Version: " + BuildConfig.VERSION_NAME + "\n");
    sb.append("\t- App Version Code: " + BuildConfig.VERSION_CODE + "\n");
    sb.append("\t- Device: " + Build.DEVICE + "\n");
    sb.append("\t- Manufacturer: " + Build.MANUFACTURER + "\n");
    sb.append("\t- Model: " + Build.MODEL + "\n");
    sb.append("\t- Hardware: " + Build.HARDWARE + "\n");
    sb.append("\t- Board: " + Build.BOARD + "\n");
    sb.append("\t- Bootloader: " + Build.BOOTLOADER + "\n");
    sb.append("\t- Brand: " + Build.BRAND + "\n");
    sb.append("\t- Display: " + Build.DISPLAY + "\n");
    sb.append("\t- FingerPrint: " + Build.FINGERPRINT + "\n");

    Enumeration<?> e = System.getProperties().propertyNames();

    while (e.hasMoreElements()) {
      String key = (String) e.nextElement();
      sb.append("\t- " + key + ": " + System.getProperty(key) + "\n");
    }
    sb.append("\n");
    logger.info(sb.toString());
  }

  public void showSettings() {
    // For example, a launch URL ending in index.html becomes index.html?showSettings, loaded in
    // the same web view.
    String settingsUrl = launchUrl + "?showSettings";
    this.loadUrl(settingsUrl);
  }
}
