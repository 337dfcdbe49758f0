/*
 * Wraps a card-reader view model in a Kotlin suspend lambda whose create, invoke and invokeSuspend
 * bodies are external. The public constructor gets an array from `$ipp_pcr$Ba955bdec`. The primary
 * constructor passes entries 1 and 2 of that array to SuspendLambda. The init block then hands the
 * new object and the same array to `$ipp_pcr$Ea955bdec`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.ui.CardReaderViewModel
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspending lambda of [CardReaderViewModel] whose body is supplied by native code.
 */
internal class CardReaderViewModelCoroutine3 private constructor(
  @JvmField
  val viewModel: CardReaderViewModel,
  parts: Array<Any?>,
) : SuspendLambda((parts[1] as Value).i, parts[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  @JvmField
  var result: Any? = null

  constructor(viewModel: CardReaderViewModel, continuation: Continuation<*>?) :
    this(viewModel, `$ipp_pcr$Ba955bdec`(viewModel, continuation))

  init {
    // This runs after the superclass constructor and after viewModel and result are set, so result
    // is still null at this point.
    `$ipp_pcr$Ea955bdec`(this, parts)
  }

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  external override fun invoke(argument: Any?, completion: Any?): Any?

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      Loader.l(1531578959)
    }

    @JvmStatic
    private external fun `$ipp_pcr$Ba955bdec`(
      viewModel: CardReaderViewModel,
      continuation: Continuation<*>?,
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pcr$Ea955bdec`(lambda: Any?, parts: Any?)
  }
}
