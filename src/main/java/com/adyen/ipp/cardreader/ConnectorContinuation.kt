// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BaseCardReaderConnector
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal final class ConnectorContinuation(
  @JvmField public final val connector: BaseCardReaderConnector<*>,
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

  /**
   * This holds a value across a suspension point.
   */
  @JvmField
  public var state: Any? = null

  public final override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit flags a resumption, so the label is negative until it is cleared again.
    label = label or Int.MIN_VALUE
    // The reader argument is null. On re-entry, the fields of this continuation carry what the
    // call resumes with.
    return (connector::connectDevice as (MirivoCardReader?, Continuation<Any?>) -> Any?)(null, this)
  }
}
