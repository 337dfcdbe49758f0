/*
 * Reports which runtime permission notifications need on the running Android version, and fetches
 * the Firebase Cloud Messaging registration token for a Cordova caller. The token request is
 * asynchronous, so the callback is completed later from the task listener. It always completes
 * with success, carrying either the token or an empty string.
 */
package es.talrolin.pos.platform.Notification;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import org.apache.cordova.CallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirebaseInfo {

    private static final Logger logger = LoggerFactory.getLogger(FirebaseInfo.class);

    /**
     * Shared by every instance. It is consulted only after a token request fails, to tell a device
     * that has Play Services apart from one that lacks them.
     */
    private static final GoogleApiAvailability availability = new GoogleApiAvailability();

    public String[] getRequiredPermissions() {
        // From API 33 on, posting notifications needs a runtime grant. Below it, the empty array
        // tells the caller there is nothing to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
            return new String[]{ Manifest.permission.POST_NOTIFICATIONS }; // Permission required to post notifications
        }
        else {
            return new String[]{}; // No runtime permission needed before API 33
        }
    }

    public void getFirebaseToken(CallbackContext callbackContext, Context context) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {

                    String token = task.getResult();

                    callbackContext.success(token);
                }
                else {
                    // The Play Services check only decides how the failure is logged. Either way
                    // the caller receives the same empty result.
                    int resultCode = availability.isGooglePlayServicesAvailable(context);
                    if (resultCode == ConnectionResult.SUCCESS) {
                        logger.error("No se ha podido obtener el token de Firebase. Error: " + task.getException().getMessage(), task.getException());
                    }
                    else {
                        logger.info("El terminal no soporta Google Play Services");
                    }

                    // Failure is reported as success with "", so callers must treat an empty token
                    // as "no token" rather than wait for an error callback.
                    callbackContext.success("");
                }
            }
        });
    }
}
