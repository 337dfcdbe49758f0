/*
 * Flow collector tied to a device-preparing parent state and a transaction-started event. The
 * constructor stores both in final fields, passes them to a static native call, then hands itself
 * and the returned array to a second native call. Each emitted value is handled natively.
 */
package com.adyen.ipp.cardreader.mvi.statemachine;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TransactionStartedCollector<T> implements FlowCollector {
   public final DevicePreparingParentStateImpl parentState;
   public final CardReaderEvent.InternalEvent.DeviceTransactionStartedEvent transactionStartedEvent;

   static {
      Loader.l(-1898497187);
   }

   private static native Object[] $ipp_pcr$Bbd054f5b(DevicePreparingParentStateImpl p0,
         CardReaderEvent.InternalEvent.DeviceTransactionStartedEvent p1);

   private static native void $ipp_pcr$Ebd054f5b(Object p0, Object p1);

   public TransactionStartedCollector(DevicePreparingParentStateImpl parentState, CardReaderEvent.InternalEvent.DeviceTransactionStartedEvent transactionStartedEvent) {
      this.parentState = parentState;
      this.transactionStartedEvent = transactionStartedEvent;
      // The fields are assigned before these calls, so the native code already sees them set on
      // this object.
      Object[] os = $ipp_pcr$Bbd054f5b(parentState, transactionStartedEvent);
      $ipp_pcr$Ebd054f5b(this, os);
   }

   @Override
   public final native Object emit(Object p0, Continuation p1);
}
