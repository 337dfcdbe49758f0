/*
 * Static helpers that show modal alert dialogs from any thread by posting their construction to
 * the activity's UI thread. The methods return at once, before the dialog appears. Neither dialog
 * can be cancelled by back or an outside tap, so the user must press a button. The matching
 * callback, when not null, then runs on the UI thread.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import android.app.Activity;
import android.app.AlertDialog;

public final class AdyenDialogs {

    /**
     * Holds only static helpers, so it cannot be instantiated.
     */
    private AdyenDialogs() {
    }

    public static void showInfo(Activity activity, String title, String message, Runnable onAccept) {
        activity.runOnUiThread(() ->
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("Aceptar", (dialog, which) -> {
                            if (onAccept != null) {
                                onAccept.run();
                            }
                        })
                        .show()
        );
    }

    /**
     * Each button runs only its own callback. Long work in a callback blocks the UI thread,
     * because button listeners are called there.
     */
    public static void showConfirmation(
            Activity activity,
            String title,
            String message,
            String positiveButtonText,
            String negativeButtonText,
            Runnable onPositiveAction,
            Runnable onNegativeAction
    ) {
        activity.runOnUiThread(() ->
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setNegativeButton(negativeButtonText, (dialog, which) -> {
                            if (onNegativeAction != null) {
                                onNegativeAction.run();
                            }
                        })
                        .setPositiveButton(positiveButtonText, (dialog, which) -> {
                            if (onPositiveAction != null) {
                                onPositiveAction.run();
                            }
                        })
                        .show()
        );
    }
}
