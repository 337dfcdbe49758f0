package com.adyen.ipp.cardreader.device.dock

import com.adyen.ipp.api.internal.device.ReconnectOnDockDisconnectHandler

/**
 * Reconnects the dock when its connection drops, through the dock connection manager (see
 * ReconnectOnDockLambda).
 */
internal class ReconnectOnDockDisconnectHandlerImpl(
    val dockConnectionManager: DockConnectionManager,
) : ReconnectOnDockDisconnectHandler
