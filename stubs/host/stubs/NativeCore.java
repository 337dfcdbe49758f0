// Stand-in for the SDK's native core (the ipp_* libraries), which is not on this machine. Robolectric
// instruments the SDK's packages (robolectric.properties): System.loadLibrary is a no-op there, a
// native member answers its type's default and Loader.l does nothing. These shadows answer the few
// native members where a job would stop on such a default, each with the plainest value that lets the
// SDK's own code go on, computed from the call. Hidden strings stay unset.
package stubs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.adyen.ipp.core.di.Container;
import com.adyen.ipp.core.di.container.CoreContainer;
import com.adyen.ipp.core.di.container.LocalDataContainer;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.core.logging.api.di.LoggerContainer;
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper;
import com.adyen.ipp.startup.DefaultStartupCoordinator;

import io.ktor.client.HttpClient;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import valneren.Value;

public final class NativeCore {
    private NativeCore() {}

    /**
     * What the native constructor of a suspend lambda hands its SuspendLambda superclass: the arity
     * (a Value at index 1) and the completion (index 2). The body stays native.
     */
    static Object[] suspendLambda(int arity, Object completion) {
        Value value = new Value();
        value.i = arity;
        return new Object[] {null, value, completion};
    }

    /** The service's startup coordinator: its setup step (a suspend CoroutineScope.() -> Unit). */
    @Implements(className = "com.adyen.ipp.pos.CoordinatorSetupLambda", isInAndroidSdk = false)
    public static class CoordinatorSetupLambda {
        @Implementation
        protected static Object[] $ipp_pm$B89a3c563(DefaultStartupCoordinator coordinator, Continuation<?> completion) {
            return suspendLambda(2, completion);
        }
    }

    /** The service's startup coordinator: its startup step, run while a client is bound. */
    @Implements(className = "com.adyen.ipp.pos.CoordinatorStartupLambda", isInAndroidSdk = false)
    public static class CoordinatorStartupLambda {
        @Implementation
        protected static Object[] $ipp_pm$B8995ade2(DefaultStartupCoordinator coordinator, Continuation<?> completion) {
            return suspendLambda(2, completion);
        }
    }

    /**
     * KtorCheckoutPosApi's native constructor: the state its private constructor reads, the logger
     * at index 2 and the trace-parent helper at index 4 (its superclass's), with the client it was
     * given. Its requests stay native.
     */
    @Implements(className = "com.adyen.ipp.common.KtorCheckoutPosApi", isInAndroidSdk = false)
    public static class CheckoutPosApi {
        @Implementation
        protected static Object[] $ipp_pc$Bb439925c(Logger logger, HttpClient httpClient, TraceParentPspReferenceRepositoryHelper helper) {
            return new Object[] {null, httpClient, logger, null, helper};
        }
    }

    /**
     * core.json's file facade: its native initializer sets the SDK's shared Json, built with the
     * file's own (native) builder block.
     */
    @Implements(className = "com.adyen.ipp.core.json.JsonParserKt", isInAndroidSdk = false)
    public static class JsonParser {
        @Implementation
        protected static void $ipp_c$COI() {
            com.adyen.ipp.core.json.JsonParserKt.setAdyenJson(JsonKt.Json(Json.Default, builder -> {
                com.adyen.ipp.core.json.JsonParserKt.a(builder);
                return Unit.INSTANCE;
            }));
        }
    }

    /**
     * The card reader's PermissionsHelper: its location check answers whether the host has granted
     * the app fine location. Its permission names are hidden strings and stay unset.
     */
    @Implements(className = "com.adyen.ipp.cardreader.utils.PermissionsHelper", isInAndroidSdk = false)
    public static class PermissionsHelper {
        @Implementation
        protected static boolean a(Context context) {
            return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** core.BuildConfig: the flags Kotlin reads as non-null Booleans are those of a release build. */
    @Implements(className = "com.adyen.ipp.core.BuildConfig", isInAndroidSdk = false)
    public static class CoreBuildConfig {
        @Implementation
        protected static void $ipp_c$COI() {
            com.adyen.ipp.core.BuildConfig.FEATURE_SOFTPOSCONFIG = false;
            com.adyen.ipp.core.BuildConfig.FEATURE_STORE_AND_FORWARD = false;
            com.adyen.ipp.core.BuildConfig.IS_ROBOTS = false;
            NativeCoreContainer.INSTANCE.getPriority(); // the native core's own objects join the containers
        }
    }

    /**
     * The card-reader container: its state gives the super constructor its parents (the core, logger
     * and local-data containers) at index 0, priority and order 0 at indices 2 and 3; once it exists
     * its providers are the card-reader graph (NativeCardReaderGraph); its class initializer sets
     * the instance that CardReaderContainer is built on.
     */
    @Implements(className = "com.adyen.ipp.cardreader.di.CardReaderInternalContainer", isInAndroidSdk = false)
    public static class CardReaderContainerNative {
        @Implementation
        protected static Object[] $ipp_pcr$B629af675() {
            return new Object[] {Set.of(CoreContainer.INSTANCE, LoggerContainer.INSTANCE, LocalDataContainer.INSTANCE), null, new Value(), new Value()};
        }

        @Implementation
        protected static void $ipp_pcr$E629af675(Object container, Object state) {
            NativeCardReaderGraphKt.registerCardReaderGraph((Container) container);
        }

        @Implementation
        protected static void $ipp_pcr$COI() {
            com.adyen.ipp.cardreader.di.CardReaderInternalContainer.instance =
                ReflectionHelpers.callConstructor(com.adyen.ipp.cardreader.di.CardReaderInternalContainer.class);
        }
    }

    /** cardreader.BuildConfig: its flag, as in a release build. */
    @Implements(className = "com.adyen.ipp.cardreader.BuildConfig", isInAndroidSdk = false)
    public static class CardReaderBuildConfig {
        @Implementation
        protected static void $ipp_pcr$COI() {
            com.adyen.ipp.cardreader.BuildConfig.FEATURE_NYC1_COMMMUNICATION_TIMEOUT = false;
        }
    }
}
