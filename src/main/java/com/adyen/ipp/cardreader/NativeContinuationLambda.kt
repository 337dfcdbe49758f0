// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda with no captured values. Its arity is the Int in os[0] and its completion is
 * os[2], both from the array that `$ipp_pcr$B57f864e3` builds from the continuation.
 */
public final class NativeContinuationLambda private constructor(
  os: Array<Any?>
) : SuspendLambda((os[0] as Value).i, os[2] as Continuation<Any?>?), (Any?, Any?) -> Any? {
  public constructor(continuation: Continuation<Any?>?) : this(`$ipp_pcr$B57f864e3`(continuation))

  @JvmField
  public var result: Any? = null

  /**
   * Runs after result is initialized to null, so `$ipp_pcr$E57f864e3` receives this and the same
   * array with that field already in place.
   */
  init {
    `$ipp_pcr$E57f864e3`(this, os)
  }

  public final external override operator fun invoke(p1: Any?, p2: Any?): Any?

  public final external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  public final external override fun invokeSuspend(result: Result<Any?>): Any?

  private companion object {
    // Runs once, when the companion is first initialized, which happens before either external
    // helper below is first called.
    init {
      Loader.l(1026431028)
    }

    @JvmStatic
    private external fun `$ipp_pcr$B57f864e3`(p0: Continuation<Any?>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pcr$E57f864e3`(p0: Any?, p1: Any?)
  }
}
