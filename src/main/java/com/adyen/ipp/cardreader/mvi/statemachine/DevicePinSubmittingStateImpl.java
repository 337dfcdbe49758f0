/*
 * Builds a PIN-submission state from an event producer, a mutual-auth certificate use case and a
 * logger, all handed to one static native call. The returned array provides the superclass name in
 * slot 2 and the child mode in slot 0. The object and the array then go to a second native call.
 * Both the suspending entry hook and the onState job are native.
 */
package com.adyen.ipp.cardreader.mvi.statemachine;

import com.adyen.ipp.cardreader.scrp.mutualauth.DeviceUpdateMutualAuthCertInfoUseCase;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.core.machine.AdyenEvent;
import com.adyen.ipp.core.machine.DefaultAdyenState;
import com.adyen.ipp.robots.EventProducer;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;
import ru.nsk.kstatemachine.transition.TransitionParams;

public final class DevicePinSubmittingStateImpl extends DefaultAdyenState implements CardReaderState.InternalState.DevicePinSubmittingState {
   public EventProducer eventProducer;
   public DeviceUpdateMutualAuthCertInfoUseCase mutualAuthCertInfoUseCase;
   public Logger logger;
   /**
    * Starts as false, the Java default for a boolean field; nothing in this class's Java changes
    * it.
    */
   public boolean isSubmitting;

   static {
      Loader.l(1711779395);
   }

   private static native Object[] $ipp_pcr$Bf86fadda(EventProducer p0, DeviceUpdateMutualAuthCertInfoUseCase p1,
         Logger p2);

   private static native void $ipp_pcr$Ef86fadda(Object p0, Object p1);

   public DevicePinSubmittingStateImpl(EventProducer eventProducer, DeviceUpdateMutualAuthCertInfoUseCase mutualAuthCertInfoUseCase, Logger logger) {
      // Superclass arguments are supplied by native code.
      this($ipp_pcr$Bf86fadda(eventProducer, mutualAuthCertInfoUseCase, logger));
   }

   /**
    * Slots 0 and 2 are read only after the whole array exists. A shorter array throws
    * ArrayIndexOutOfBoundsException before the superclass is built.
    */
   private DevicePinSubmittingStateImpl(Object[] os) {
      super((String) os[2], (ChildMode) os[0]);
      $ipp_pcr$Ef86fadda(this, os);
   }

   @Override
   public final native Job onState(CoroutineScope p0, AdyenEvent p1);

   @Override
   public final native Object onStateEnterSuspendingMachine(AdyenEvent p0, TransitionParams p1, Continuation p2);
}
