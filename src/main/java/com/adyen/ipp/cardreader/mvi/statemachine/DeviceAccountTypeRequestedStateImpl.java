/*
 * Builds a state-machine state from a logger. The public constructor passes the logger to a static
 * native call. The private constructor takes the superclass name from slot 2 and the child mode
 * from slot 0 of the returned array, then hands the new object and that same array to a second
 * native call. Entry, event data and the listed override all run natively.
 */
package com.adyen.ipp.cardreader.mvi.statemachine;

import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.core.machine.AdyenEvent;
import com.adyen.ipp.core.machine.DefaultAdyenState;

import valneren.Loader;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import ru.nsk.kstatemachine.state.ChildMode;
import ru.nsk.kstatemachine.transition.TransitionParams;

public final class DeviceAccountTypeRequestedStateImpl extends DefaultAdyenState implements CardReaderState.DeviceAccountTypeRequestedState {
   public Logger logger;
   /**
    * Raw list with no element type; nothing in this class's Java assigns it.
    */
   public ArrayList accountTypes;

   static {
      Loader.l(1255532656);
   }

   private static native Object[] $ipp_pcr$B23b56061(Logger p0);

   private static native void $ipp_pcr$E23b56061(Object p0, Object p1);

   public DeviceAccountTypeRequestedStateImpl(Logger logger) {
      // Superclass arguments are supplied by native code.
      this($ipp_pcr$B23b56061(logger));
   }

   private DeviceAccountTypeRequestedStateImpl(Object[] os) {
      super((String) os[2], (ChildMode) os[0]);
      $ipp_pcr$E23b56061(this, os);
   }

   @Override
   public final native List e();

   @Override
   public final native void onEventData(AdyenEvent p0);

   public final native Object onStateEnterSuspendingMachine(CardReaderEvent.InternalEvent.DeviceAccountTypeRequestedEvent p0,
         TransitionParams p1, Continuation p2);

   /**
    * Casts the generic event to the requested-account-type event before the native overload runs,
    * so entering this state with any other event type throws ClassCastException.
    */
   @Override
   public final Object onStateEnterSuspendingMachine(AdyenEvent event, TransitionParams transitionParams,
         Continuation continuation) {
      return onStateEnterSuspendingMachine((CardReaderEvent.InternalEvent.DeviceAccountTypeRequestedEvent) event,
            transitionParams, continuation);
   }
}
