/*
 * Reacts to one reader state value. For CardReaderState.Connected it sends a connected event to
 * the automation event manager, if one is set, with the reader's display name and its application,
 * firmware and Bluetooth versions. It also logs a DeviceConnected entry with the reader info.
 * create stores the incoming value in state on a fresh instance, and invoke runs that instance at
 * once; nothing here suspends and the result is always Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.adyen.ipp.cardreader.logging.ParameterizedCardReaderLogType
import com.adyen.ipp.core.automation.sendCardReaderConnectedEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class ConnectedReaderLogLambda(
    val manager: CardReaderConnectionManagerImpl,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var state: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The safe cast turns a null or non-Connected state into null info, which skips both the
        // event and the log.
        val cardReaderInfo = (((state)) as? CardReaderState.Connected)?.cardReaderInfo
        if (cardReaderInfo != null) {
            manager.automationEventManager?.let {
                it.sendCardReaderConnectedEvent(
                    cardReaderInfo.displayName,
                    cardReaderInfo.firmwareInfo.applicationVersion,
                    cardReaderInfo.firmwareInfo.firmwareVersion,
                    cardReaderInfo.firmwareInfo.bluetoothVersion
                )
            }
            manager.parameterizedCardReaderLogger.logConnectedDevice(ParameterizedCardReaderLogType.DeviceConnected, cardReaderInfo)
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ConnectedReaderLogLambda(
            manager, completion as Continuation<Any?>
        )
        lambda.state = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(
            p1 as CardReaderState?, p2 as Continuation<Any?>
        ) as ConnectedReaderLogLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }
}
