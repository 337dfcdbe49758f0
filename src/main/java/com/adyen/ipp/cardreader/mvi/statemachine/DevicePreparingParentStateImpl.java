/*
 * Builds the parent state for device preparation from a transaction state handler, a preparation
 * manager and a logger, all passed to one static native call. The suspending entry hook runs
 * natively. TransactionStartedCollector keeps a final reference to an object of this type.
 */
package com.adyen.ipp.cardreader.mvi.statemachine;

import com.adyen.ipp.api.internal.payment.TransactionStateHandler;
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManager;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.core.machine.AdyenEvent;
import com.adyen.ipp.core.machine.DefaultAdyenState;

import valneren.Loader;

import kotlin.coroutines.Continuation;

import ru.nsk.kstatemachine.state.ChildMode;
import ru.nsk.kstatemachine.transition.TransitionParams;

public final class DevicePreparingParentStateImpl extends DefaultAdyenState implements CardReaderState.InternalState.DevicePreparingParentState {
   public TransactionStateHandler transactionStateHandler;
   public DevicePreparationManager devicePreparationManager;
   public Logger logger;

   static {
      Loader.l(-901095993);
   }

   private static native Object[] $ipp_pcr$B4464bb41(TransactionStateHandler p0, DevicePreparationManager p1,
         Logger p2);

   private static native void $ipp_pcr$E4464bb41(Object p0, Object p1);

   public DevicePreparingParentStateImpl(TransactionStateHandler transactionStateHandler, DevicePreparationManager devicePreparationManager, Logger logger) {
      // Superclass arguments are supplied by native code.
      this($ipp_pcr$B4464bb41(transactionStateHandler, devicePreparationManager, logger));
   }

   /**
    * Java requires the superclass call first, so the array is computed before this constructor
    * runs. The object-and-array native call can follow only after the superclass exists, and
    * reordering it is not possible.
    */
   private DevicePreparingParentStateImpl(Object[] os) {
      super((String) os[2], (ChildMode) os[0]);
      $ipp_pcr$E4464bb41(this, os);
   }

   @Override
   public final native Object onStateEnterSuspendingMachine(AdyenEvent p0, TransitionParams p1, Continuation p2);
}
