/*
 * Suspend function object that starts the wrapped sound descriptor when invoked with a coroutine
 * scope.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.ui.media.SoundDescriptor
import kotlinx.coroutines.CoroutineScope

public class SoundStartAction(
    private val descriptor: SoundDescriptor,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        descriptor.start()
    }
}
