// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.ReconnectAndApplyBluetoothUseCaseImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public final class ReconnectContinuation(
  @JvmField public final val useCase: ReconnectAndApplyBluetoothUseCaseImpl,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  /**
   * This variable serves as storage for the `result` argument passed to [invokeSuspend].
   */
  @JvmField
  public var result: Any? = null

  /**
   * Holds the state label; this variable can also take negative values.
   */
  @JvmField
  public var label: Int = 0

  public final override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Setting the sign bit marks this call as a resumption. For example, label 2 becomes
    // Int.MIN_VALUE + 2, which is negative.
    label = label or Int.MIN_VALUE
    // The suspending function is re-entered with this continuation, which carries the state it
    // resumes with.
    return (useCase::reconnectAndApply as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, null, this)
  }
}
