/*
 * Builds a state with no constructor arguments: a static native call returns an array whose slot 2
 * names the superclass and slot 0 gives its child mode. The coroutine job for the state's activity
 * comes from the native onState.
 */
package com.adyen.ipp.cardreader.mvi.statemachine;

import com.adyen.ipp.core.machine.AdyenEvent;
import com.adyen.ipp.core.machine.DefaultAdyenState;

import valneren.Loader;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;

public final class DeviceAccountTypeSelectedStateImpl extends DefaultAdyenState implements CardReaderState.DeviceAccountTypeSelectedState {
   static {
      Loader.l(616491084);
   }

   private static native Object[] $ipp_pcr$Bc2320b4f();

   private static native void $ipp_pcr$Ec2320b4f(Object p0, Object p1);

   public DeviceAccountTypeSelectedStateImpl() {
      // Superclass arguments are supplied by native code.
      this($ipp_pcr$Bc2320b4f());
   }

   /**
    * The casts throw ClassCastException if slot 2 is not a String or slot 0 is not a ChildMode.
    */
   private DeviceAccountTypeSelectedStateImpl(Object[] os) {
      super((String) os[2], (ChildMode) os[0]);
      $ipp_pcr$Ec2320b4f(this, os);
   }

   @Override
   public final native Job onState(CoroutineScope p0, AdyenEvent p1);
}
