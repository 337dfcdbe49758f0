/*
 * Defines a state typed to the transaction-started event with no behaviour of its own beyond
 * construction. A static native call supplies the superclass name in slot 2 and the child mode in
 * slot 0, and a second native call receives the new object with the same array.
 */
package com.adyen.ipp.cardreader.mvi.statemachine;

import com.adyen.ipp.core.machine.DefaultAdyenState;

import valneren.Loader;

import ru.nsk.kstatemachine.state.ChildMode;

public final class DevicePreparingStateImpl extends DefaultAdyenState<CardReaderEvent.InternalEvent.DeviceTransactionStartedEvent>
      implements CardReaderState.DevicePreparingState {
   static {
      Loader.l(-886651960);
   }

   private static native Object[] $ipp_pcr$Be29e1f1c();

   private static native void $ipp_pcr$Ee29e1f1c(Object p0, Object p1);

   public DevicePreparingStateImpl() {
      // Superclass arguments are supplied by native code.
      this($ipp_pcr$Be29e1f1c());
   }

   private DevicePreparingStateImpl(Object[] os) {
      super((String) os[2], (ChildMode) os[0]);
      $ipp_pcr$Ee29e1f1c(this, os);
   }
}
