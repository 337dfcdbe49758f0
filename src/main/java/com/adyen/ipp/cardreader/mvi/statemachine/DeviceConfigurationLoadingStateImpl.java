/*
 * Defines a state typed to the configuration-loading event that adds nothing beyond its
 * construction. A static native call supplies the superclass name in slot 2 and the child mode in
 * slot 0, and a second native call receives the new object with the same array.
 */
package com.adyen.ipp.cardreader.mvi.statemachine;

import com.adyen.ipp.core.machine.DefaultAdyenState;

import valneren.Loader;

import ru.nsk.kstatemachine.state.ChildMode;

public final class DeviceConfigurationLoadingStateImpl extends DefaultAdyenState<CardReaderEvent.InternalEvent.DeviceConfigurationLoadingEvent>
      implements CardReaderState.DeviceConfigurationLoadingState {
   static {
      Loader.l(1089938179);
   }

   private static native Object[] $ipp_pcr$Bce23f7a8();

   private static native void $ipp_pcr$Ece23f7a8(Object p0, Object p1);

   public DeviceConfigurationLoadingStateImpl() {
      // Superclass arguments are supplied by native code.
      this($ipp_pcr$Bce23f7a8());
   }

   private DeviceConfigurationLoadingStateImpl(Object[] os) {
      super((String) os[2], (ChildMode) os[0]);
      $ipp_pcr$Ece23f7a8(this, os);
   }
}
