/*
 * Relays each collected value into a ProducerScope's channel, one send per emit.
 */
package com.adyen.ipp.cardreader;

import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class DevicePreparationCollector2<T> implements FlowCollector {
    public final ProducerScope scope;

    public DevicePreparationCollector2(ProducerScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast rejects any value that is not a DevicePreparationState with ClassCastException.
        Object result = this.scope.send((DevicePreparationState) value, continuation);
        // A suspended send returns the marker so emit suspends too; otherwise Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
