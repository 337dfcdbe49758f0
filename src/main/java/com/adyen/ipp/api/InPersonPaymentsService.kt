/*
 * Runs as a bound messenger service for in-person payments. onCreate initialises AppContainer
 * before it reads the container-backed monitoring manager. onBind picks a remote, which is either
 * a test object from the intent in debuggable builds or the container's instance, and wraps it in
 * a BundleDispatcher. It also starts authentication when an auth intent is supplied.
 * handleMessageRequest runs each request on the application scope and replies with the
 * dispatcher's result or with the thrown exception. onUnbind notifies the startup coordinator and
 * stops authentication handling.
 */
package com.adyen.ipp.api

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.IntentCompat
import com.adyen.ipp.authentication.AuthenticationHandler
import com.adyen.ipp.core.android.ipc.MessengerService
import com.adyen.ipp.core.android.ipc.ProcessEntryPoint
import com.adyen.ipp.core.android.ipc.ProcessEntryPointInitializer
import com.adyen.ipp.core.automation.AutomationEventManager
import com.adyen.ipp.core.automation.sendInitializedEvent
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.container.AppContainer
import com.adyen.ipp.core.di.propertyDelegateProvider
import com.adyen.ipp.di.IppContainer
import com.adyen.ipp.ipc.InPersonPaymentsHandler
import com.adyen.ipp.ipc.InPersonPaymentsRemote
import com.adyen.ipp.logging.LoggingExceptionHandler
import com.adyen.ipp.maa.api.MonitoringManager
import com.adyen.ipp.pos.BundleDispatcher
import com.adyen.ipp.startup.StartupCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Messenger service that dispatches incoming message requests to an in-person payments handler.
 *
 * @see [InPersonPaymentsHandler]
 */
@Suppress("UNUSED")
public class InPersonPaymentsService : MessengerService(), ProcessEntryPoint {

    /**
     * Naming the object forces its one-time class initialisation. This happens before the
     * delegated properties below are set up, because init blocks and property initialisers run in
     * declaration order.
     */
    init {
        ProcessEntryPointInitializer
    }

    private val coroutineScope: CoroutineScope by IppContainer.propertyDelegateProvider(
        CoroutineScope::class, "application_scope", Container.Direction.Downwards
    )

    private val startupCoordinator: StartupCoordinator by IppContainer.propertyDelegateProvider(
        StartupCoordinator::class, "", Container.Direction.Downwards
    )

    private val authenticationHandler: AuthenticationHandler by IppContainer.propertyDelegateProvider(
        AuthenticationHandler::class, "", Container.Direction.Downwards
    )

    private val loggingExceptionHandler: LoggingExceptionHandler by IppContainer.propertyDelegateProvider(
        LoggingExceptionHandler::class, "", Container.Direction.Downwards
    )

    /**
     * Stays null until a successful onBind. Requests that arrive before then are answered with a
     * "Connection failed" error.
     */
    private var inPersonPaymentsHandler: BundleDispatcher? = null

    override suspend fun handleMessageRequest(
        uniqueId: Int,
        typeId: Int,
        data: Bundle,
        reply: (Bundle) -> Unit,
    ) {
        // The work is launched on the application scope, so this suspend function returns at once
        // and the reply is sent later from that scope.
        coroutineScope.launch {
            // The field is read once into a local, so the null check and the handle call use the
            // same dispatcher even if onBind replaces it in the meantime.
            val handler = inPersonPaymentsHandler
            if (handler == null) {
                notifyResponse(reply, IllegalStateException("Connection failed"))
                return@launch
            }

            // Any Throwable from the handler is sent back through reply instead of failing the
            // launched coroutine.
            val response = kotlin.runCatching {
                handler.handle(typeId, data)
            }.getOrElse { exception ->
                notifyResponse(reply, exception)
                return@launch
            }

            notifyResponse(reply, response) // notify Completion
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // If super.onBind returns null, none of the setup below runs and the dispatcher stays
        // null.
        return super.onBind(intent)?.also {
            startupCoordinator.onServiceBound()
            // In debuggable builds, a test implementation passed in the intent takes precedence over the container's one
            val isDebuggable = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            // requireNotNull throws if the extra is present but cannot be read as a Parcelable.
            // The cast throws if the test object is not an InPersonPaymentsRemote.
            val remote = (if (isDebuggable && intent.hasExtra("com.adyen.ipp.ipc.EXTRA_TEST_REMOTE_IMPL")) {
                requireNotNull(
                    IntentCompat.getParcelableExtra(intent, "com.adyen.ipp.ipc.EXTRA_TEST_REMOTE_IMPL", Any::class.java)
                )
            } else {
                val inPersonPaymentsRemote: InPersonPaymentsRemote by IppContainer.propertyDelegateProvider(
                    InPersonPaymentsRemote::class, "", Container.Direction.Downwards
                )
                inPersonPaymentsRemote
            }) as InPersonPaymentsRemote
            // Each bind replaces the dispatcher with a new one built around the chosen remote.
            inPersonPaymentsHandler = BundleDispatcher(remote)

            IntentCompat.getParcelableExtra(intent, "com.adyen.ipp.ipc.EXTRA_AUTH_SERVICE_INTENT", Intent::class.java)
                ?.let { authIntent ->
                    authenticationHandler.startHandling(this, authIntent)
                }

            // A failed Result is ignored; the initialised event is sent only on success.
            AutomationEventManager.getInstance(this)
                .onSuccess { it.sendInitializedEvent() }

            // This sets a process-wide handler, and it is reinstalled on every successful bind.
            Thread.setDefaultUncaughtExceptionHandler(loggingExceptionHandler)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppContainer.initialize(this)

        // init MAA: reading the delegate creates the monitoring manager
        val maaMonitoringManager: MonitoringManager by IppContainer.propertyDelegateProvider(
            MonitoringManager::class, "", Container.Direction.Downwards
        )
        maaMonitoringManager
    }

    override fun onUnbind(intent: Intent): Boolean {
        startupCoordinator.onServiceUnbound()
        authenticationHandler.stopHandling(this)

        return super.onUnbind(intent)
    }

}
