/*
 * Replaces ContextImpl.bindService under Robolectric. When the intent names a component the
 * package manager knows, the service is built and created through Robolectric, and its onBind
 * result is registered with the shadow application. Robolectric's own bindService then hands that
 * binder to the connection. Binders are cached per component, so later binds reuse the first
 * binder without creating the service again; reset empties the cache. Implicit intents and unknown
 * components reach the superclass unchanged.
 */
package es.talrolin.pos.platform;

import android.app.Service;
import android.content.ComponentName;
import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's part that Robolectric leaves out: binding a service the app's manifest declares
 * creates that service (once) and hands the client the binder its onBind returns. Other binds keep
 * Robolectric's behaviour.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowServiceHost extends ShadowContextImpl {
    /**
     * Binder per component, shared across binds until reset clears it.
     */
    private static final Map<ComponentName, IBinder> bound = new HashMap<>();

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component != null) {
            try {
                // Throws NameNotFoundException for a component the app does not declare, which
                // skips the custom binding.
                app.getPackageManager().getServiceInfo(component, 0);
                IBinder binder = bound.get(component);
                if (binder == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
                    // create runs the service's onCreate before onBind is asked for the binder.
                    binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
                    bound.put(component, binder);
                }
                // The binder must be registered before super.bindService delivers it to the
                // connection.
                Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException notDeclared) {
                // not one of the app's services
            }
        }
        // Every path ends here, so the connection callbacks still come from Robolectric.
        return super.bindService(intent, connection, flags);
    }

    @Resetter
    public static void reset() {
        // Robolectric calls the resetter between tests, so a binder never leaks into the next
        // test.
        bound.clear();
    }
}
