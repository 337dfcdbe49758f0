/*
 * Runs a step over a Container and a Logger as a two-argument suspending lambda with a native
 * body. B builds the values array, SuspendLambda takes its arity from entry 1 and its completion
 * from entry 3, and init hands the object and the array to E. Besides the usual four slots and
 * label it has a fifth slot. Its public companion runs $COI during class initialisation and builds
 * a loggingCallback that forwards String messages to a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.logging.api.Logger
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.reflect.KProperty

// SuspendLambda is internal to the Kotlin standard library, hence the suppression above.
public class ContainerLoggingLambda private constructor(
    @JvmField public val container: Container,
    @JvmField public val logger: Logger,
    values: Array<Any?>
) : SuspendLambda((values[1] as Value).i, values[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    public var firstSlot: Any? = null

    @JvmField
    public var secondSlot: Any? = null

    @JvmField
    public var thirdSlot: Any? = null

    @JvmField
    public var fourthSlot: Any? = null

    @JvmField
    public var label: Int = 0

    @JvmField
    public var fifthSlot: Any? = null

    // Native code supplies the superclass arguments and then fills in the fields.
    public constructor(
        container: Container,
        logger: Logger,
        completion: Continuation<Unit?>?
    ) : this(container, logger, `$ipp_pcr$Bb073d9a9`(container, logger, completion))

    /**
     * This block sits after every field, including fifthSlot, so none of their initialisers can
     * overwrite what E writes.
     */
    init {
        `$ipp_pcr$Eb073d9a9`(this, values)
    }

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    public external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    public companion object {
        @JvmField
        public var delegatedProperties: Array<KProperty<*>>? = null

        init {
            // These two calls run once, in this order, when the class is initialised.
            // delegatedProperties stays null unless an external function assigns it.
            Loader.l(-1551353777)
            `$ipp_pcr$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pcr$Bb073d9a9`(
            container: Container,
            logger: Logger,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$COI`()

        // The returned lambda casts its argument with as String, so a null or non-String message
        // throws instead of reaching a. The lambda's result is whatever a returns.
        @JvmStatic
        private fun loggingCallback(logger: Logger): (Any?) -> Unit? =
            { message ->
                a(logger, message as String)
            }

        @JvmStatic
        private external fun `$ipp_pcr$Eb073d9a9`(target: Any?, values: Any?)

        @JvmStatic
        public external fun a(logger: Logger, message: String): Unit?
    }
}
