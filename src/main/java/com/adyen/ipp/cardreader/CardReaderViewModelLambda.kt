// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.ui.CardReaderViewModel
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.sync.Mutex

/**
 * Same shape as the action lambda but bound only to a view model. The array layout differs: the
 * arity comes from os[1] and the completion from os[2].
 */
internal final class CardReaderViewModelLambda private constructor(
  model: CardReaderViewModel,
  os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[2] as Continuation<Any?>?), (Any?, Any?) -> Any? {
  public constructor(model: CardReaderViewModel, continuation: Continuation<Any?>?) : this(model, `$ipp_pcr$Ba437340f`(model, continuation))

  @JvmField
  public var mutex: Mutex? = null

  @JvmField
  public var viewModel: CardReaderViewModel? = null

  @JvmField
  public var index: Int = 0

  @JvmField
  public var label: Int = 0

  @JvmField
  public final val model: CardReaderViewModel = model

  /**
   * Runs after all property initializers, so `$ipp_pcr$Ea437340f` receives this with model set and
   * mutex, viewModel, index and label still at null or 0.
   */
  init {
    `$ipp_pcr$Ea437340f`(this, os)
  }

  public final external override operator fun invoke(p1: Any?, p2: Any?): Any?

  public final external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  /**
   * resumeWith calls this on each resumption. A COROUTINE_SUSPENDED return means the coroutine
   * will be resumed again later; any other value completes the coroutine.
   */
  public final external override fun invokeSuspend(result: Result<Any?>): Any?

  private companion object {
    init {
      Loader.l(2146900482)
    }

    @JvmStatic
    private external fun `$ipp_pcr$Ba437340f`(p0: CardReaderViewModel, p1: Continuation<Any?>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pcr$Ea437340f`(p0: Any?, p1: Any?)
  }
}
