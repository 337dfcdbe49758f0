package com.adyen.ipp.core.android.ipc

/**
 * A client's binding to a bound service ([MessengerService]).
 */
interface BindingContract {
    /** Where the binding stands; a new state follows each bind and unbind. */
    enum class BindingState { Disconnected, Connecting, Connected }
}
