/*
 * Binder callback that resumes the given suspended coroutine with Unit when the remote side
 * reports completion.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.ipc.CoroutineCallback

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class DeviceManagerLocalToCallback(
    private val continuation: CancellableContinuation<Unit>,
) :
    CoroutineCallback.Stub() {

    override fun onComplete() {
        continuation.resume(Unit)
    }
}
