// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.mvi.statemachine.DeviceParentStateImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation holding a DeviceParentStateImpl that passes its completion to ContinuationImpl,
 * which resumes that completion once invokeSuspend returns anything other than
 * COROUTINE_SUSPENDED.
 */
internal final class StateMachineContinuation(
  @JvmField public final val stateMachine: DeviceParentStateImpl,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField
  public var savedState: Any? = null

  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  public final external override fun invokeSuspend(result: Result<Any?>): Any?

  private companion object {
    init {
      Loader.l(1961651574)
    }
  }
}
