/*
 * Card reader startup manager whose name and start and stop behaviour are native. The constructor
 * passes its four dependencies to one native function, which returns an array of state, and a
 * second native call applies that array to this instance.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.api.internal.device.ConnectToInitialWiredDeviceUseCase
import com.adyen.ipp.api.internal.device.ReconnectOnDisconnectHandler
import com.adyen.ipp.api.internal.device.ReconnectOnDockDisconnectHandler
import com.adyen.ipp.api.internal.utils.PermissionsHandler

import valneren.Loader

class DefaultCardReaderStartupManager(
    reconnectOnDisconnectHandler: ReconnectOnDisconnectHandler,
    reconnectOnDockDisconnectHandler: ReconnectOnDockDisconnectHandler,
    connectToInitialWiredDeviceUseCase: ConnectToInitialWiredDeviceUseCase,
    permissionsHandler: PermissionsHandler
) : CardReaderStartupManager {

    // Filled in by the native initializer, not by the constructor.
    lateinit var reconnectOnDisconnectHandler: ReconnectOnDisconnectHandler
    lateinit var reconnectOnDockDisconnectHandler: ReconnectOnDockDisconnectHandler
    lateinit var connectToInitialWiredDeviceUseCase: ConnectToInitialWiredDeviceUseCase
    lateinit var permissionsHandler: PermissionsHandler

    /**
     * These three methods have no Kotlin body, so the native library must be loaded before any of
     * them is called.
     */
    override external fun getName(): String
    override external fun onStart()
    override external fun onStop()

    /**
     * The constructor parameters are not assigned in Kotlin, and reading a lateinit field that
     * these calls leave unset throws UninitializedPropertyAccessException.
     */
    init {
        val os = `$ipp_pcr$B3ebf7689`(
            reconnectOnDisconnectHandler, reconnectOnDockDisconnectHandler,
            connectToInitialWiredDeviceUseCase, permissionsHandler
        )
        `$ipp_pcr$E3ebf7689`(this, os)
    }

    companion object {
        /**
         * The companion initializer runs when the class is first initialized, before any instance
         * init block, so the native methods are bound before the constructor calls them.
         */
        init {
            Loader.l(136661359)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B3ebf7689`(
            reconnectOnDisconnectHandler: ReconnectOnDisconnectHandler,
            reconnectOnDockDisconnectHandler: ReconnectOnDockDisconnectHandler,
            connectToInitialWiredDeviceUseCase: ConnectToInitialWiredDeviceUseCase,
            permissionsHandler: PermissionsHandler
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E3ebf7689`(target: Any?, state: Any?)
    }
}
