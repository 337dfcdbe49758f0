package com.adyen.ipp.startup

import com.adyen.ipp.pos.CoordinatorSetupLambda
import com.adyen.ipp.pos.CoordinatorStartupLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the setup once, when created, and the startup (the startup agents) while a client is bound;
 * both bodies are [CoordinatorSetupLambda] and [CoordinatorStartupLambda].
 */
class DefaultStartupCoordinator(private val scope: CoroutineScope) : StartupCoordinator {

    private var startup: Job? = null

    init {
        scope.launch { (CoordinatorSetupLambda(this@DefaultStartupCoordinator, null) as suspend CoroutineScope.() -> Unit)(this) }
    }

    override fun onServiceBound() {
        if (startup?.isActive != true) {
            startup = scope.launch { (CoordinatorStartupLambda(this@DefaultStartupCoordinator, null) as suspend CoroutineScope.() -> Unit)(this) }
        }
    }

    override fun onServiceUnbound() {
        startup?.cancel()
    }
}
