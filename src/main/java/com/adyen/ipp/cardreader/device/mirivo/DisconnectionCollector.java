package com.adyen.ipp.cardreader.device.mirivo;

import com.adyen.ipp.cardreader.engine.MirivoCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Sends DeviceDisconnected into the producer channel for the Disconnected state and ignores every
 * other state.
 */
public final class DisconnectionCollector<T> implements FlowCollector {
   public final ProducerScope producerScope;

   public DisconnectionCollector(ProducerScope producerScope) {
      this.producerScope = producerScope;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // This compares by identity against the singleton. A value that is not a
      // MirivoCardReaderState throws ClassCastException here.
      if ((MirivoCardReader.MirivoCardReaderState) value == MirivoCardReader.MirivoCardReaderState.Disconnected.INSTANCE) {
         // offer (trySend as Java sees it) never suspends, and its result is ignored, so a closed
         // or full channel drops the event.
         this.producerScope.offer(MirivoCallback.DeviceDisconnected.INSTANCE);
      }
      return Unit.INSTANCE;
   }
}
