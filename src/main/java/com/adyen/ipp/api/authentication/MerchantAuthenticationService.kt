package com.adyen.ipp.api.authentication

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * The app's authentication service, declared in its manifest; the SDK binds it and asks its
 * [authenticationProvider] for a session.
 */
public abstract class MerchantAuthenticationService : Service() {

    public abstract val authenticationProvider: AuthenticationProvider

    override fun onBind(intent: Intent?): IBinder = ProviderBinder()

    public inner class ProviderBinder : Binder() {
        public val authenticationProvider: AuthenticationProvider get() = this@MerchantAuthenticationService.authenticationProvider
    }
}
