/*
 * Implements PinScreen by holding four collaborators in nullable fields. Its suspending show entry
 * point, which takes a UI config and a timeout, runs in the ipp_pttp native library.
 */
package com.adyen.ipp.t2p.ui

import com.adyen.ipp.api.internal.ui.PinScreen
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.core.android.LocaleProvider
import com.adyen.ipp.core.android.resource.ResourceManager
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.t2p.crypto.TapToPayCryptoHelper

import valneren.Loader

import kotlin.time.Duration

internal class TapToPayPinScreen(
    resourceManager: ResourceManager,
    localeProvider: LocaleProvider,
    dispatcherProvider: CoroutineDispatcherProvider,
    cryptoHelper: TapToPayCryptoHelper
) : PinScreen {
    /**
     * These fields stay null until the init block runs. Their null initializers come first in
     * source order, so the native writes are not overwritten.
     */
    @JvmField
    var resourceManager: ResourceManager? = null
    @JvmField
    var localeProvider: LocaleProvider? = null
    @JvmField
    var dispatcherProvider: CoroutineDispatcherProvider? = null
    @JvmField
    var cryptoHelper: TapToPayCryptoHelper? = null

    // The native side fills in the fields from the constructor arguments.
    init {
        `$ipp_pttp$E748c1b7d`(this, `$ipp_pttp$B748c1b7d`(resourceManager, localeProvider, dispatcherProvider, cryptoHelper))
    }

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(253940434)
        }
        @JvmStatic
        external private fun `$ipp_pttp$B748c1b7d`(resourceManager: ResourceManager, localeProvider: LocaleProvider, dispatcherProvider: CoroutineDispatcherProvider, cryptoHelper: TapToPayCryptoHelper): Array<Any?>
        @JvmStatic
        external private fun `$ipp_pttp$E748c1b7d`(instance: Any?, values: Any?)
    }

    /**
     * Suspends until the native side returns a result. The caller gets Any? and must cast the
     * result itself.
     */
    override external suspend fun show(config: PinUiConfig, timeout: Duration): Any?
}
