/*
 * Asks Firebase for the device's instance ID token asynchronously and passes it to the Cordova
 * callback. A failed lookup still reports success, with an empty string, so callers must treat ""
 * as "no token".
 */
package es.talrolin.pos.orders.plugins.Notification;

import com.google.firebase.iid.FirebaseInstanceId;

import org.apache.cordova.CallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirebaseInfo {
    private Logger logger = LoggerFactory.getLogger(FirebaseInfo.class);

    public void getFirebaseToken(CallbackContext callbackContext) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String firebaseToken = instanceIdResult.getToken();
            logger.info("Firebase token: " + firebaseToken + "\n");
            callbackContext.success(firebaseToken);
        }).addOnFailureListener(e -> callbackContext.success(""));
    }
}
