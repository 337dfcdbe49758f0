package com.adyen.ipp.api.internal.device

/**
 * Reconnects the dock when its connection drops; the startup manager holds it.
 */
interface ReconnectOnDockDisconnectHandler
