/*
 * Flow collector whose emit runs natively for each value. It holds a final reference to the
 * TransactionParentStateImpl given at construction.
 */
package com.adyen.ipp.cardreader.mvi.statemachine;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ParentStateCollector<T> implements FlowCollector {
   public final TransactionParentStateImpl parentImpl;

   static {
      Loader.l(790238121);
   }

   public ParentStateCollector(TransactionParentStateImpl parentImpl) {
      this.parentImpl = parentImpl;
   }

   @Override
   public final native Object emit(Object p0, Continuation p1);
}
