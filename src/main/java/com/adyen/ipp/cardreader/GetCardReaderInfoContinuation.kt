/*
 * Holds the suspended state of CardReaderGetInfoUseCaseImpl work: a DeviceId, one saved value and
 * a label. Resumption is done by the external invokeSuspend. Loader.l runs from the companion's
 * init block when the companion is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.domain.CardReaderGetInfoUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetCardReaderInfoContinuation(
    val useCase: CardReaderGetInfoUseCaseImpl,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var deviceId: DeviceId? = null
    var savedState: Any? = null
    var label = 0

    override external fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1500186438)
        }
    }
}
