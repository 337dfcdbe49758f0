/*
 * Cordova plugin that, whenever the web view reports a finished page load, reads cordova.js and
 * cordova_plugins.js from the app assets, joins them, and runs JavaScript that appends a script
 * tag carrying that code as a base64 data URL to the page head. readFile supplies the asset text
 * line by line; the other lifecycle hooks do nothing of their own.
 */
package es.talrolin.pos.orders.plugins;

import android.content.res.AssetManager;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;

public class CordovaInjectorPlugin extends CordovaPlugin {

  @Override
  protected void pluginInitialize() {}

  @Override
  public void onReset() {
    super.onReset();
  }

  @Override
  public Object onMessage(String id, Object data) {

    // Only the onPageFinished message triggers injection; every message, handled or not, gets null
    // back.
    if (id.equals("onPageFinished")) {


      String cordovaContent = readFile("www/cordova.js");
      String cordovaPluginsContent = readFile("www/cordova_plugins.js");
      // The two files are simply concatenated; readFile ends each line with a newline, so the last
      // line of one file and the first of the next stay apart.
      String content = cordovaContent + cordovaPluginsContent;

      // Use Javascript to inject a new script tag into the head, each time this function is called
      String js = "javascript:";
      js += "var script = document.createElement('script');";
      js += "script.src=\"data:text/javascript;charset=utf-8;base64,";
      // NO_WRAP keeps the base64 text on one line, as the quoted src string built here needs.
      js += Base64.encodeToString(content.getBytes(), Base64.NO_WRAP) + "\";";
      js += "document.getElementsByTagName('head')[0].appendChild(script);";

      final CordovaWebView cordovaWebView = webView;
      cordovaWebView.getEngine().loadUrl(js, false);

    }

    return (null);
  }

  /**
   * Reads the asset with readLine and adds a newline after each line, so CRLF endings become LF
   * and a file without a final newline gains one.
   */
  private String readFile(String path) {
    AssetManager assetManager = cordova.getActivity().getResources().getAssets();
    BufferedReader in = null;
    StringBuilder result = new StringBuilder();
    try {
      InputStream content = assetManager.open(path);
      in = new BufferedReader(new InputStreamReader(content));
      String temp;
      while ((temp = in.readLine()) != null) {
        result.append(temp).append("\n");
      }
    } catch (MalformedURLException e) {
      // Se devuelve lo leído hasta el momento
    } catch (IOException e) {
      // Se devuelve lo leído hasta el momento
    } finally {
      // in is still null when open failed, so there is nothing to close then.
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return result.toString();
  }

}
