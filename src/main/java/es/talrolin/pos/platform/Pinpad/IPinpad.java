/*
 * Contract for a payment terminal integration driven from Cordova. Each operation takes the
 * plugin's JSON arguments and reports its outcome through the callback context.
 * getRequiredPermissions lists the Android runtime permissions the integration needs.
 */
package es.talrolin.pos.platform.Pinpad;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

public interface IPinpad {
    void pay(final JSONArray args, final CallbackContext callbackContext);
    void refund(final JSONArray args, final CallbackContext callbackContext);
    void unreferencedRefund(final JSONArray args, final CallbackContext callbackContext);
    void registerUndoFailure(final JSONArray args, final CallbackContext callbackContext);
    void configure(final JSONArray args, final CallbackContext callbackContext);
    void showAdvancedOptions(final CallbackContext callbackContext);
    String[] getRequiredPermissions();
}
