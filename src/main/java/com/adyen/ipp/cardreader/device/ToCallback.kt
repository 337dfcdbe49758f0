package com.adyen.ipp.cardreader.device

import com.adyen.ipp.ipc.CoroutineCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * The binder callback that resumes this continuation when the service completes the call.
 */
internal fun CancellableContinuation<Unit>.toCallback(): CoroutineCallback = DeviceManagerLocalToCallback(this)
