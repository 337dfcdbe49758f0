/*
 * Defines a state typed to the card-collision event with a public static INSTANCE field. The
 * static block calls the Loader and then the native COI routine once, at class initialization.
 * Equality, hashing and text form are all native, so two instances compare however that code
 * decides.
 */
package com.adyen.ipp.cardreader.mvi.statemachine;

import com.adyen.ipp.core.machine.DefaultAdyenState;

import valneren.Loader;

import ru.nsk.kstatemachine.state.ChildMode;

public final class DeviceCardCollisionStateImpl extends DefaultAdyenState<CardReaderEvent.InternalEvent.DeviceCardCollisionEvent>
      implements CardReaderState.DeviceCardCollisionState {
   /**
    * Nothing in this class's Java assigns INSTANCE, and the public constructor still allows other
    * instances.
    */
   public static DeviceCardCollisionStateImpl INSTANCE;

   static {
      Loader.l(-292423866);
      $ipp_pcr$COI();
   }

   private static native Object[] $ipp_pcr$Bcc6f1f09();

   private static native void $ipp_pcr$COI();

   private static native void $ipp_pcr$Ecc6f1f09(Object p0, Object p1);

   public DeviceCardCollisionStateImpl() {
      // Superclass arguments are supplied by native code.
      this($ipp_pcr$Bcc6f1f09());
   }

   private DeviceCardCollisionStateImpl(Object[] os) {
      super((String) os[2], (ChildMode) os[0]);
      $ipp_pcr$Ecc6f1f09(this, os);
   }

   @Override
   public final native boolean equals(Object p0);

   @Override
   public final native int hashCode();

   @Override
   public final native String toString();
}
