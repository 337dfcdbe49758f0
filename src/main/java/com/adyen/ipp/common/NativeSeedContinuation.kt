/*
 * Holds the suspended state of a TaskHost call whose resume logic is native: the spilled fields
 * keep values between suspension points, label keeps the resume point, and invokeSuspend is an
 * external method. The file-level suppressions allow it to extend the coroutine runtime's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of a [TaskHost] suspend call; its body is provided natively.
 */
public class NativeSeedContinuation(
    @JvmField public val owner: TaskHost,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    // Values kept across suspension points
    @JvmField public var spilledFirst: Any? = null
    @JvmField public var spilledSecond: Any? = null
    @JvmField public var spilledThird: Any? = null
    @JvmField public var spilledFourth: Any? = null
    @JvmField public var spilledKey: CacheKey? = null
    @JvmField public var spilledFifth: Any? = null
    @JvmField public var spilledSixth: Any? = null
    @JvmField public var spilledSeventh: Any? = null
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    public companion object {
        init {
            Loader.l(-109901331)
        }
    }

    /**
     * Takes the resumed result and, as ContinuationImpl requires, returns either a final value or
     * COROUTINE_SUSPENDED.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
