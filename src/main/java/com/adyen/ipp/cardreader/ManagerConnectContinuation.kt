// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import android.hardware.usb.UsbDevice
import com.adyen.ipp.cardreader.device.CardReaderManagerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal final class ManagerConnectContinuation(
  @JvmField public final val manager: CardReaderManagerImpl,
  completion: Continuation<Any?>?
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

  public final override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit flags a resumption. For example, label 3 becomes Int.MIN_VALUE + 3.
    label = label or Int.MIN_VALUE
    // The UsbDevice argument is null. This continuation's fields carry the state across
    // suspensions.
    val connect: suspend (UsbDevice) -> Unit = manager::connect
    return (connect as (UsbDevice?, Continuation<Any?>) -> Any?)(null, this)
  }
}
