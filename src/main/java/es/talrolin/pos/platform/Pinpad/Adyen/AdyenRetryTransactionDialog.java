/*
 * Shows one untitled modal dialog while a transaction's state is being recovered, and lets the
 * operator discard the transaction. The static show and dismiss methods post their work to the
 * Cordova activity's UI thread and share one static instance. The cancel link is made visible ten
 * seconds after creation. Tapping it opens a confirmation: its wait button only logs, and its
 * discard button sets the flag that isCancelled reports.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import es.talrolin.pos.platform.core.R;

import org.apache.cordova.CordovaInterface;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdyenRetryTransactionDialog extends Dialog {

    private static final Logger   logger   = LoggerFactory.getLogger(AdyenRetryTransactionDialog.class);
    /**
     * Shared by the static methods. It is set in show and cleared in dismiss, both inside
     * runnables run on the UI thread.
     */
    private static AdyenRetryTransactionDialog instance = null;

    /**
     * Becomes true once the operator confirms the discard, and is never reset; a new instance
     * starts as false.
     */
    private boolean     isCancelled = false;
    private AlertDialog confirmationDialog;

    public AdyenRetryTransactionDialog(Context context) {

        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.adyen_retry_dialog_layout);

        Window window = this.getWindow();
        if(window != null) {

            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // A negative y offset moves the window up by 500 pixels from where its gravity would
            // place it.
            wlp.y = -500;
            window.setAttributes(wlp);
        }

        TextView lblCancel = findViewById(R.id.adyen_retry_lnk_cancel);
        lblCancel.setOnClickListener(v -> onCancelClicked());

        TextView lblMessage = findViewById(R.id.adyen_retry_lbl_message);
        lblMessage.setText(getContext().getString(R.string.adyen_retry_initial_message));

        showCancelLinkAfterSomeTime();

        // Closing the main dialog also closes a confirmation that is still open, so it is not left
        // on screen on its own.
        this.setOnDismissListener(di -> {

            if(confirmationDialog != null && confirmationDialog.isShowing()) {
                confirmationDialog.dismiss();
            }
        });
    }

    private void onCancelClicked() {

        // A new confirmation is built on each click; the field keeps the latest one so that the
        // dismiss listener can close it.
        confirmationDialog = new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle(getContext().getString(R.string.adyen_retry_dialog_title))
                .setMessage(getContext().getString(R.string.adyen_retry_dialog_message))
                .setPositiveButton(getContext().getString(R.string.adyen_retry_dialog_wait), (di, i) -> {

                    logger.info("El usuario ha decidido seguir recuperando el estado de la transacción.");
                })
                .setNegativeButton(getContext().getString(R.string.adyen_retry_dialog_discard), (di, i) -> {

                    logger.warn("El usuario ha decidido descartar la operación de Adyen");
                    // After a discard, the link is hidden so it cannot be chosen again, and the
                    // message switches to the discarding text.
                    this.isCancelled = true;
                    TextView lblCancel = findViewById(R.id.adyen_retry_lnk_cancel);
                    lblCancel.setVisibility(View.INVISIBLE);
                    TextView lblMessage = findViewById(R.id.adyen_retry_lbl_message);
                    lblMessage.setText(getContext().getString(R.string.adyen_retry_discarding_message));
                })
                .create();

        confirmationDialog.show();
    }

    private void showCancelLinkAfterSomeTime() {

        Handler handler = new Handler();
        // new Handler() binds to the looper of the current thread, which is the UI thread during
        // onCreate, so the view change runs there after 10000 ms.
        handler.postDelayed(() -> {

            TextView lblCancel = findViewById(R.id.adyen_retry_lnk_cancel);
            lblCancel.setVisibility(View.VISIBLE);
        }, 10000);
    }

    // Static interface

    public static void show(CordovaInterface cordova) {

        cordova.getActivity().runOnUiThread(() -> {

            // Only one dialog is created: a further show before dismiss finds the instance set and
            // does nothing.
            if(instance == null) {
                instance = new AdyenRetryTransactionDialog(cordova.getContext());
                instance.show();
            }
        });
    }

    public static void dismiss(CordovaInterface cordova) {

        cordova.getActivity().runOnUiThread(() -> {

            // The instance is cleared even if it was already closed, e.g. with the back key.
            if(instance != null) {
                if(instance.isShowing()) {
                    instance.dismiss();
                }
                instance = null;
            }
        });
    }

    /**
     * Returns false when no instance exists, including after dismiss, so the discard choice can
     * only be read before dismiss runs.
     */
    public static boolean isCancelled() {

        return instance != null && instance.isCancelled;
    }
}
