/*
 * Adds the Cordova JavaScript bridge to each page once it finishes loading. onMessage builds a
 * javascript: URL that either aliases window.Cordova to an existing window.cordova or appends an
 * inline script decoded from the Base64 of two asset files. readFile loads those files again on
 * every page load.
 */
package es.talrolin.pos.platform;

import android.content.res.AssetManager;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.apache.cordova.CordovaPlugin;

public class CordovaInjectorPlugin extends CordovaPlugin {

    @Override
    public Object onMessage(String id, Object data) {
        if ("onPageFinished".equals(id)) {
            StringBuilder scriptBuilder = new StringBuilder();

            // Leemos ambos archivos de los assets
            scriptBuilder.append("javascript:(function(){");
            // Pages that already have the bridge only get the capitalized alias, so the bridge is
            // not loaded twice.
            scriptBuilder.append("if(window.cordova&&window.cordova.define){");
            scriptBuilder.append("if(!window.Cordova){window.Cordova=window.cordova;}");
            scriptBuilder.append("return;}");
            scriptBuilder.append("var head=document.head||document.getElementsByTagName('head')[0]||document.documentElement;");
            scriptBuilder.append("var script=document.createElement('script');");
            scriptBuilder.append("script.text=atob('");
            String scriptContent = readFile("www/cordova.js") + "\n" + readFile("www/cordova_plugins.js");
            // NO_WRAP keeps the Base64 on one line of quote-free characters, so it fits inside the
            // single-quoted atob argument without escaping.
            String encodedScript = Base64.encodeToString(scriptContent.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            scriptBuilder.append(encodedScript);
            scriptBuilder.append("');");
            scriptBuilder.append("head.appendChild(script);");
            scriptBuilder.append("if(window.cordova&&!window.Cordova){window.Cordova=window.cordova;}");
            scriptBuilder.append("})();");

            // The javascript: URL runs in the current page, and false leaves the navigation stack
            // intact.
            webView.getEngine().loadUrl(scriptBuilder.toString(), false);
        }
        return null;
    }

    private String readFile(String filename) {
        try {
            AssetManager am = cordova.getActivity().getAssets();
            try (InputStream is = am.open(filename);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset, yields empty text, so the injected script then
            // holds only the other file.
            return "";
        }
    }
}
