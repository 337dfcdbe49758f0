/*
 * Android Activity whose lifecycle callbacks (onCreate, onPause, onResume, onStop, onDestroy and
 * onWindowFocusChanged) are all native, next to a set of static and instance native helpers
 * labelled by FunctionGroup. Construction takes two native steps: a static call builds an Object[]
 * of state, and a second call applies it to the new instance. The Java code assigns none of the
 * declared fields, such as the session, event queue, bitmap, NFC adapter and display listener.
 */
package com.adyen.ipp.mobile;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.WindowInsetsController;

import com.whitecryption.annotation.FunctionGroup;

import java.lang.ref.WeakReference;
import java.util.List;

import valneren.Loader;

public class SecureActivity extends Activity {
    static {
        // The library is loaded first so that Loader.l and the native class initializer after it
        // can be linked when they run.
        System.loadLibrary("lce123a9189a2b0413587bdaa");
        Loader.l(1339012422);
        $lce123a9189a2b0413587bdaa$COI();
    }

    /**
     * Static and given no instance, because the public constructor evaluates it as an argument to
     * this(...), before super() has run.
     */
    private static native Object[] $lce123a9189a2b0413587bdaa$Bdaa7bde2();
    private static native void $lce123a9189a2b0413587bdaa$COI();
    /**
     * Second step of construction: it receives the instance once super() has returned, along with
     * the array that $lce123a9189a2b0413587bdaa$Bdaa7bde2 built.
     */
    private static native void $lce123a9189a2b0413587bdaa$Edaa7bde2(Object instance, Object state);

    /**
     * The lambda captures activity. Each callback's controller and typeMask therefore reach that
     * one activity's private native handler, whichever activity registered the listener.
     */
    private static WindowInsetsController.OnControllableInsetsChangedListener createInsetsListener(SecureActivity activity) {
        return (controller, typeMask) -> activity.lmb$la60b970c42a56115e67ed9f2$0(controller, typeMask);
    }

    // Native state is prepared before the Activity constructor runs.
    public SecureActivity() {
        this($lce123a9189a2b0413587bdaa$Bdaa7bde2());
    }

    /**
     * super() must complete before the instance is handed to native code, so the apply call comes
     * after it.
     */
    private SecureActivity(Object[] state) {
        super();
        $lce123a9189a2b0413587bdaa$Edaa7bde2(this, state);
    }

    /**
     * Static natives that take the activity explicitly; their return types match the bitmap and
     * session fields.
     */
    static native Bitmap access$000(SecureActivity activity);
    static native SessionState access$100(SecureActivity activity);
    static native void access$200(SecureActivity activity, boolean param);

    /**
     * The FunctionGroup name (security, speed or highspeed) labels each native method; the
     * annotation does not change how Java code calls it.
     */
    @FunctionGroup(name="security")
    public static native void l08887f7c92abf7e80dfa6451();
    @FunctionGroup(name="security")
    public static native int l66b00e65f5336a31e8a54062(boolean param);
    @FunctionGroup(name="security")
    public static native void l89c217a3909fdae03e789f39(Context context);
    @FunctionGroup(name="security")
    public static native int lac1c1418f6da6f457dc85fa6();
    @FunctionGroup(name="speed")
    public static native boolean l1e37e9be95b1055b2077d156(Context context);
    @FunctionGroup(name="speed")
    public static native boolean l29ba66ae042f05ddde775f4a(Activity activity);
    @FunctionGroup(name="speed")
    public static native Bitmap l2accde5986490c9c4ee5579b();
    /**
     * Public, but it returns the private InputEvent type, so code outside SecureActivity cannot
     * name the result's type.
     */
    @FunctionGroup(name="highspeed")
    public static native InputEvent l4b5d8861dacea5bdc04f8688(boolean param, int val);
    @FunctionGroup(name="speed")
    public static native void l6aedd178d4426eafcb096486(int val);
    @FunctionGroup(name="speed")
    public static native void lc49e041562ef014426c6a228();
    @FunctionGroup(name="security")
    public static native Point lfd9bb83565921a17b853499c();
    @FunctionGroup(name="speed")
    public static native void le4e9568321119197a72d6ef7(int param1, int param2, int param3, int param4);
    @FunctionGroup(name="highspeed")
    public static native int lf7e8d396ebc422f796ff96af();
    @FunctionGroup(name="speed")
    public static native void lb73600fdb463b7f742ca72ee(int level);
    @FunctionGroup(name="speed")
    public static native void lca3ba24ea37617819b7de994();
    @FunctionGroup(name="speed")
    public static native boolean l3fd870a6665aa132d0adc370(Context context);
    @FunctionGroup(name="speed")
    public static native boolean lba843107c3ffbdfdfb39547c(Context context);
    @FunctionGroup(name="speed")
    private static native Activity lfb3712a82984b964ed2803af(Context context);
    /**
     * Takes three ints and a long, the same shape as the InputEvent constructor's type, x, y and
     * time.
     */
    @FunctionGroup(name="highspeed")
    native void l6b64ca8986dfbe9b545d691f(int param1, int param2, int param3, long param4);
    @FunctionGroup(name="speed")
    public native void lb20d8e196761c017e7164ea4();
    @FunctionGroup(name="speed")
    public native void ldd8a7732a2e90f1e01a81378(Intent intent);
    /**
     * Every lifecycle override is native, so any super call that Android requires, such as
     * super.onCreate, must be made by the native implementation, or the platform raises
     * SuperNotCalledException.
     */
    @Override
    @FunctionGroup(name="security")
    protected native void onCreate(Bundle param);
    @Override
    @FunctionGroup(name="security")
    public native void onPause();
    @Override
    @FunctionGroup(name="security")
    public native void onResume();
    @Override
    @FunctionGroup(name="security")
    public native void onDestroy();
    @Override
    @FunctionGroup(name="security")
    public native void onStop();
    @Override
    @FunctionGroup(name="security")
    public native void onWindowFocusChanged(boolean param);
    @FunctionGroup(name="speed")
    private native void la60b970c42a56115e67ed9f2();
    @FunctionGroup(name="highspeed")
    private native InputEvent lfe289c94369e199632cb1e64(boolean param, int val);
    private native void lef2848e2009c6fed3edb7fee(boolean param);
    @FunctionGroup(name="security")
    private native boolean l091119217a560d75b8f44b26(int val);
    @FunctionGroup(name="security")
    private native int l195dc213e3c921e0448b66cc();
    /**
     * Target of the lambda built in createInsetsListener; typeMask is the bitmask of inset types
     * the controller can currently control.
     */
    private native void lmb$la60b970c42a56115e67ed9f2$0(WindowInsetsController controller, int typeMask);

    /**
     * Declared volatile, so a reference written by one thread is visible to other threads that
     * read it.
     */
    private static volatile SecureActivity instance;
    private InputEvent lastEvent;
    public static int lastResult;
    private SessionState session;
    private List<InputEvent> eventQueue;
    private Bitmap bitmap;
    /**
     * Static fields are shared by every SecureActivity instance, so their values outlive any
     * single activity within the process.
     */
    private static boolean secured;
    private static int sequence;
    private static int[] scratchBuffer;
    private DisplayManager displayManager;
    private long startTime;
    public static int sampleCount;
    private static boolean paused;
    private static String LOG_TAG;
    private NfcAdapter adapter;
    private PendingIntent pendingIntent;
    /**
     * A weak reference, so storing a context here does not stop an activity from being garbage
     * collected.
     */
    private static WeakReference<Context> contextRef;
    private static int nativeCounter;
    private DisplayManager.DisplayListener displayListener;
    private static Object lock;

    /**
     * Private nested record with public millis, seconds, type, x and y fields. Its constructor
     * passes all four arguments to a native builder and then applies the result to the new object.
     */
    private static class InputEvent {
        static {
            Loader.l(-1469492197);
        }

        private static native Object[] $lce123a9189a2b0413587bdaa$B3acf4fed(int type, int x, int y, long time);
        private static native void $lce123a9189a2b0413587bdaa$E3acf4fed(Object instance, Object state);

        /**
         * Overloads: Java picks the InputEvent version when the argument's static type is
         * InputEvent and the Object version otherwise, so the result can depend on the declared
         * type.
         */
        public native boolean l7f1161994a22d9d8830fdc8d(Object event);
        public native boolean l7f1161994a22d9d8830fdc8d(InputEvent event);
        public InputEvent(int type, int x, int y, long time) {
            Object[] state = $lce123a9189a2b0413587bdaa$B3acf4fed(type, x, y, time);
            $lce123a9189a2b0413587bdaa$E3acf4fed(this, state);
        }
        /**
         * No field here has type long, so the time argument is not kept unchanged in any Java
         * field.
         */
        public int millis, seconds, type, x, y;
    }
}
