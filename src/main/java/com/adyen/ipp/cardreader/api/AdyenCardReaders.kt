/*
 * Holds one shared object per process that builds the card reader device manager only when it is
 * first needed. getInstance creates that object with the application context and a scope that uses
 * a SupervisorJob on the default dispatcher. The first read of deviceManager runs
 * createDeviceManager, which checks the OS version, builds a DeviceManagerLocal and binds it to
 * its service when shouldBind is true. Both an unsupported OS and a DeviceManagerException reach
 * the caller as IppNotInitializedException, thrown from the property getter.
 */
package com.adyen.ipp.cardreader.api

import android.content.Context
import com.adyen.ipp.api.exception.IppNotInitializedException
import com.adyen.ipp.api.internal.payment.utils.AndroidVersionChecker
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.device.DeviceManagerException
import com.adyen.ipp.cardreader.device.DeviceManagerLocal
import com.adyen.ipp.core.coroutine.DefaultCoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Singleton entry point for accessing card readers.
 */
public class AdyenCardReaders(
    private val context: Context,
    private val scope: CoroutineScope,
    private val shouldBind: Boolean = true,
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build the manager once; if
     * the initializer throws, nothing is stored and the next read tries again.
     */
    private val deviceManagerLazy = lazy { createDeviceManager(this) }

    /**
     * The [DeviceManager] which is used to communicate with the card reader.
     *
     * See [AdyenCardReaders].
     */
    @get:Throws(IppNotInitializedException::class)
    public val deviceManager: DeviceManager by deviceManagerLazy

    private fun createDeviceManager(cardReaders: AdyenCardReaders): DeviceManagerLocal {
        // This check runs before anything is built, so on an unsupported OS every read of
        // deviceManager throws again.
        if (!AndroidVersionChecker.isSupportedOSVersion()) {
            throw IppNotInitializedException(
                "The SDK should be run on higher Android versions."
            )
        }
        return try {
            DeviceManagerLocal(
                applicationContext = cardReaders.context,
                coroutineScope = cardReaders.scope,
                logger = LoggerFactory.createIpcLogger(cardReaders.scope),
            ).also {
                // Binding happens only after the constructor succeeds; instances made through
                // getInstance keep the default of true.
                if (cardReaders.shouldBind) it.bindToService()
            }
        } catch (e: DeviceManagerException) {
            // The DeviceManagerException is kept as the cause so callers handle one exception type
            // without losing the original failure.
            throw IppNotInitializedException(message = "Cannot initialize Device Manager.", cause = e)
        }
    }

    public companion object {

        /**
         * Volatile lets the unlocked first read in getInstance see an instance that has been fully
         * built.
         */
        @Volatile
        private var instance: AdyenCardReaders? = null

        /**
         * Returns a [AdyenCardReaders] instance.
         */
        @JvmStatic
        public fun getInstance(context: Context): AdyenCardReaders {
            // Double-checked locking: once an instance exists, the context passed to later calls
            // is ignored.
            return instance ?: synchronized(this) {
                instance ?: createInstance(context).also { instance = it }
            }
        }

        private fun createInstance(
            context: Context,
        ): AdyenCardReaders {
            // With a SupervisorJob, one failed child coroutine does not cancel the scope or its
            // other children.
            val scope = CoroutineScope(SupervisorJob() + DefaultCoroutineDispatcherProvider.defaultDispatcher)
            return AdyenCardReaders(
                context = context.applicationContext,
                scope = scope
            )
        }
    }
}
