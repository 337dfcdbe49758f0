/*
 * Binds to the service named by the given intent, creating it if needed, and exposes that
 * service's binder as authService once the system connects it. stopHandling unbinds it and clears
 * the binder, and startHandling runs stopHandling first.
 */
package com.adyen.ipp.authentication

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Keeps the service bound to the app's authentication service (the intent the client passes in)
 * while the client is bound.
 */
internal class AuthenticationHandler {

    private var connection: ServiceConnection? = null

    /**
     * Null until the system delivers the connection, again after the service disconnects, and
     * after stopHandling.
     */
    var authService: IBinder? = null
        private set

    fun startHandling(context: Context, authIntent: Intent) {
        // Drops any earlier binding first, so at most one connection is held at a time.
        stopHandling(context)
        connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                authService = service
            }

            override fun onServiceDisconnected(name: ComponentName) {
                authService = null
            }
        }.also { context.bindService(authIntent, it, Context.BIND_AUTO_CREATE) }
    }

    fun stopHandling(context: Context) {
        connection?.let { context.unbindService(it) }
        connection = null
        authService = null
    }
}
