/*
 * Keeps one suspending call of AttestationCoordinator resumable. The caller's continuation is
 * passed in as completion, and the runtime re-enters invokeSuspend on every resume. Any returned
 * value other than the suspension marker is handed on to that completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import com.adyen.ipp.core.android.HostAppInfo
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspending state for a call of [AttestationCoordinator]. */
class AttestationCoordinatorContinuation(
    @JvmField val owner: AttestationCoordinator,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedResult: AttestationResult? = null
    @JvmField var savedHostAppInfo: HostAppInfo? = null
    @JvmField var savedValue: Any? = null
    @JvmField var savedItem: Any? = null
    @JvmField var savedExtra: Any? = null
    @JvmField var result: Any? = null
    /**
     * Starts at 0 in a fresh frame, and the step the call has reached is kept here between
     * resumes.
     */
    @JvmField var label: Int = 0

    /** Resumes the suspended call of [AttestationCoordinator]. */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1049798769)
        }
    }
}
