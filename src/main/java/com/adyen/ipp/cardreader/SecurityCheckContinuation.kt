@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.domain.CardReaderCheckDeviceSecurityUseCaseImpl

import valneren.Loader

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for the device security check, keeping the reader, the last result and an Int
 * flags field on the frame between suspensions. invokeSuspend is an external method, and Loader.l
 * runs in the companion's class initialisation before any instance exists.
 */
internal class SecurityCheckContinuation(
    @JvmField val useCase: CardReaderCheckDeviceSecurityUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var reader: MirivoCardReader? = null
    @JvmField var result: Any? = null
    @JvmField var flags: Int = 0

    public external override fun invokeSuspend(o: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-465348500)
        }
    }
}
