package com.adyen.ipp.core.startup

import com.adyen.ipp.core.di.Provider

/**
 * Something that starts with the SDK's process.
 */
interface StartupAgent

/**
 * Holds the providers of the startup agents.
 */
interface StartupRegistry {
    val agents: List<Provider<out StartupAgent>>
}

internal class DefaultStartupRegistry : StartupRegistry {
    override val agents: List<Provider<out StartupAgent>> get() = registeredAgents.toList()
}

private val registeredAgents = java.util.concurrent.CopyOnWriteArrayList<Provider<out StartupAgent>>()

/**
 * Adds this provider's agent to those that start with the SDK.
 */
fun <T : StartupAgent> Provider<T>.registerAsStartupAgent() {
    registeredAgents.add(this)
}
