/*
 * Runs SDK setup under a shared mutex, then asks the initialized service client to initialize. A
 * first successful call finds the authentication service, runs the requirement checks, records the
 * context, starts initialization services on the main thread and launches a collector that turns
 * each later client state into an SDK state; failures are emitted on initializationStateFlow
 * instead. Later calls see isInitialized set and repeat only the final initialize step.
 */
package com.adyen.ipp.pos

import android.content.Context

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.api.initialization.InitializationFailure
import com.adyen.ipp.api.initialization.InitializationState
import com.adyen.ipp.core.logging.api.i

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SetupLambda(private val context: Context) {

  public suspend operator fun invoke(scope: CoroutineScope) {
    // Holding setupMutex stops two concurrent setups from both passing the isInitialized check.
    InPersonPayments.setupMutex.withLock {
            if (!InPersonPayments.isInitialized) {
                InPersonPayments.logger.i("InPersonPayments", "SDK setup started.")
                val authServiceIntent = InPersonPayments.findAuthService(context)
                if (authServiceIntent == null) {
                    InPersonPayments.initializationStateFlow.emit(InitializationState.FailedInitialization(listOf(InitializationFailure.AuthenticationServiceNotFound)))
                    // withLock is inline, so this return leaves invoke and releases the lock;
                    // isInitialized stays false, so a later call starts again from the top.
                    return
                }
                InPersonPayments.authServiceIntent = authServiceIntent
                val failures = InPersonPayments.initializationRequirementsFactory(context).performChecks()
                if (failures.isNotEmpty()) {
                    InPersonPayments.initializationStateFlow.emit(InitializationState.FailedInitialization(failures))
                    return
                }
                InPersonPayments.appContext = context
                // Set only after every check has passed, so a failed attempt never marks the SDK
                // as ready.
                InPersonPayments.isInitialized = true

                withContext(Dispatchers.Main) {
                    InPersonPayments.launchInitializationServices()
                }

                scope.launch {
                    InPersonPayments.stateObserver = launch {
                        InPersonPayments.withInitializedService { client ->
                            client.state
                                .drop(1)
                                .collect { ipcState ->
                                    val newState = ipcState.asInPersonPaymentsState()
                                    // All three factories see each new state before it is emitted
                                    // on initializationStateFlow.
                                    InPersonPayments.paymentIfaceFactory(client, newState, this@launch)
                                    InPersonPayments.verificationFactory(client, newState, this@launch)
                                    InPersonPayments.registrationFactory(client, newState, this@launch)
                                    InPersonPayments.initializationStateFlow.emit(newState)
                                }
                        }
                    }
                }

                InPersonPayments.logger.i("InPersonPayments", "SDK setup completed.")
            }

            InPersonPayments.withInitializedService { client ->
                client.initialize()
            }
        }
  }
}
