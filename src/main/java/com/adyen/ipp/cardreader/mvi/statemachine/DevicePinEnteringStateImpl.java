/*
 * Builds a PIN-entry state from a logger, which goes only into a static native call whose returned
 * array supplies the superclass name and child mode. Event data handling, the suspending exit hook
 * and the listed override all run natively.
 */
package com.adyen.ipp.cardreader.mvi.statemachine;

import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.core.machine.AdyenEvent;
import com.adyen.ipp.core.machine.DefaultAdyenState;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import ru.nsk.kstatemachine.state.ChildMode;
import ru.nsk.kstatemachine.transition.TransitionParams;

public final class DevicePinEnteringStateImpl extends DefaultAdyenState implements CardReaderState.DevicePinEnteringState {
   public Logger logger;
   /**
    * Nothing in this class's Java assigns this field, so it stays null unless native code or
    * another holder of this public field sets it.
    */
   public CardReaderState.DevicePinEnteringState.DeviceShowPinData showPinData;

   static {
      Loader.l(-993901855);
   }

   private static native Object[] $ipp_pcr$Bf462d5e6(Logger p0);

   private static native void $ipp_pcr$Ef462d5e6(Object p0, Object p1);

   public DevicePinEnteringStateImpl(Logger logger) {
      // Superclass arguments are supplied by native code.
      this($ipp_pcr$Bf462d5e6(logger));
   }

   private DevicePinEnteringStateImpl(Object[] os) {
      super((String) os[2], (ChildMode) os[0]);
      $ipp_pcr$Ef462d5e6(this, os);
   }

   @Override
   public final native CardReaderState.DevicePinEnteringState.DeviceShowPinData f();

   @Override
   public final native void onEventData(AdyenEvent p0);

   @Override
   public final native Object onStateExitSuspendingMachine(TransitionParams p0, Continuation p1);
}
