// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.mvi.CardReaderUserAction
import com.adyen.ipp.cardreader.ui.CardReaderViewModel
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.sync.Mutex

/**
 * Suspend lambda bound to a view model and a user action. The superclass takes the Int read from
 * os[1] as its arity and os[3] as its completion, both from the array built by the public
 * constructor.
 */
internal final class CardReaderActionLambda private constructor(
  model: CardReaderViewModel,
  action: CardReaderUserAction,
  os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {
  /**
   * Builds the array once from model, action and continuation, so the same object feeds both the
   * superclass arguments and the init block.
   */
  public constructor(
    model: CardReaderViewModel,
    action: CardReaderUserAction,
    continuation: Continuation<Any?>?
  ) : this(model, action, `$ipp_pcr$Bc6f99f32`(model, action, continuation))

  @JvmField
  public var mutex: Mutex? = null

  @JvmField
  public var lastAction: CardReaderUserAction? = null

  @JvmField
  public var viewModel: CardReaderViewModel? = null

  @JvmField
  public var state: Int = 0

  @JvmField
  public var label: Int = 0

  @JvmField
  public final val model: CardReaderViewModel = model

  @JvmField
  public final val action: CardReaderUserAction = action

  /**
   * This block sits after every property initializer, so `$ipp_pcr$Ec6f99f32` receives this with
   * model and action already assigned and the other fields at null or 0. An initializer moved
   * below it would run afterwards and overwrite whatever it set.
   */
  init {
    `$ipp_pcr$Ec6f99f32`(this, os)
  }

  public final external override operator fun invoke(p1: Any?, p2: Any?): Any?

  public final external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  public final external override fun invokeSuspend(result: Result<Any?>): Any?

  private companion object {
    init {
      Loader.l(1747334695)
    }

    @JvmStatic
    private external fun `$ipp_pcr$Bc6f99f32`(
      p0: CardReaderViewModel,
      p1: CardReaderUserAction,
      p2: Continuation<Any?>?
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pcr$Ec6f99f32`(p0: Any?, p1: Any?)
  }
}
