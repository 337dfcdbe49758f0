// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal final class ConnectionManagerContinuation3<T>(
  @JvmField public final val manager: CardReaderConnectionManagerImpl,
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

  @JvmField
  public var device: Any? = null

  @JvmField
  public var connection: Any? = null

  /**
   * state, attempt and retry keep their values between suspensions of connect.
   */
  @JvmField
  public var state: Int = 0

  @JvmField
  public var attempt: Int = 0

  @JvmField
  public var retry: Boolean = false

  public final override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit flags a resumption. For example, label 1 becomes Int.MIN_VALUE + 1.
    label = label or Int.MIN_VALUE
    // The static connect gets null in place of its arguments, and the fields above carry its
    // state.
    return (manager::connect as (Any?, Continuation<Any?>) -> Any?)(null, this)
  }
}
