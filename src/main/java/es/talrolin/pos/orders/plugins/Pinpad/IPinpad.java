/*
 * Contract for card-terminal back ends driven from Cordova. Each operation receives the plugin
 * arguments and reports its outcome through the callback; getRequiredPermissions lists the Android
 * permissions needed.
 */
package es.talrolin.pos.orders.plugins.Pinpad;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

public interface IPinpad {
    void configure(JSONArray args, CallbackContext callbackContext);
    void pay(JSONArray args, CallbackContext callbackContext);
    void refund(JSONArray args, CallbackContext callbackContext);
    void unreferencedRefund(JSONArray args, CallbackContext callbackContext);
    void registerUndoFailure(JSONArray args, CallbackContext callbackContext);
    String[] getRequiredPermissions();
}
