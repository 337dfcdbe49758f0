/*
 * Three states of SDK startup, where a failure keeps every reason it failed as a list.
 */
package com.adyen.ipp.api.initialization

/**
 * Where the SDK's initialization stands.
 */
public sealed class InitializationState {
    public object AwaitingInitialization : InitializationState()

    public object SuccessfulInitialization : InitializationState()

    public data class FailedInitialization(public val failureReasons: List<InitializationFailure>) : InitializationState()
}
