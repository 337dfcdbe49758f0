/*
 * Shows the card reader PIN entry screen behind the PinScreen interface, with show implemented
 * natively as a suspend function. Construction takes two native steps: the five dependencies are
 * packed into a state array, and then that array is applied to the new instance. The companion's
 * static initializer loads the native library. It runs when the class initializes, so it always
 * comes before the constructor's native calls.
 */
package com.adyen.ipp.cardreader.ui.pin

import com.adyen.ipp.api.internal.ui.PinResponse
import com.adyen.ipp.api.internal.ui.PinScreen
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.cardreader.crypto.NYCPinCryptoHelper
import com.adyen.ipp.core.android.LocaleProvider
import com.adyen.ipp.core.android.resource.ResourceManager
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import valneren.Loader
import kotlin.time.Duration

/**
 * NYC1 card reader implementation of [PinScreen]; the fields are filled in by the native part.
 */
internal class CardReaderPinScreen(
    dispatcherProvider: CoroutineDispatcherProvider,
    cryptoHelper: NYCPinCryptoHelper,
    localeProvider: LocaleProvider,
    resourceManager: ResourceManager,
    logger: Logger,
) : PinScreen {

    lateinit var dispatcherProvider: CoroutineDispatcherProvider
    lateinit var cryptoHelper: NYCPinCryptoHelper
    lateinit var localeProvider: LocaleProvider
    lateinit var resourceManager: ResourceManager
    lateinit var logger: Logger

    /**
     * Inside init these names refer to the constructor parameters, not to the lateinit fields of
     * the same name. Reading a lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    init {
        val state = `$ipp_pcr$B58433a33`(dispatcherProvider, cryptoHelper, localeProvider, resourceManager, logger)
        `$ipp_pcr$E58433a33`(this, state)
    }

    override external suspend fun show(
        config: PinUiConfig,
        timeout: Duration,
    ): PinResponse?

    companion object {
        init {
            Loader.l(226187714)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B58433a33`(
            dispatcherProvider: CoroutineDispatcherProvider,
            cryptoHelper: NYCPinCryptoHelper,
            localeProvider: LocaleProvider,
            resourceManager: ResourceManager,
            logger: Logger,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E58433a33`(target: Any?, state: Any?)
    }
}
