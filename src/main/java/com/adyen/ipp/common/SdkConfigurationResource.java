/*
 * Serializable SDK configuration value with four immutable fields, plus value-based equals,
 * hashCode and toString. The serializer-facing constructor receives a bitmask of the fields that
 * were read. Bit value 2 (maintenanceInterval) is required. The other fields fall back to false, 0
 * and LEGACY when their bit is absent. lazySerializers follows field order, and only the enum
 * field in the fourth slot gets its own serializer.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.NexoResponseDataFormat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SdkConfigurationResource {
    public final boolean disableCardReaderPin;
    public final int maintenanceInterval;
    public final int safMaxPendingCaptures;
    public final NexoResponseDataFormat nexoResponseDataFormat;
    public static SdkConfigurationResourceCompanion Companion;
    public static Lazy[] lazySerializers;

    static {
        Companion = new SdkConfigurationResourceCompanion();
        // PUBLICATION mode lets concurrent first accesses each compute the enum serializer while
        // only one result is kept. The three null slots correspond to the primitive fields.
        SdkConfigurationResource.lazySerializers = new Lazy[] { null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> NexoResponseDataFormat.Companion.serializer()) };
    }

    public SdkConfigurationResource(int seenFields, boolean cardReaderPin, int maintenanceInterval, int safMaxPendingCaptures, NexoResponseDataFormat nexoResponseDataFormat) {
        // A missing value-2 bit throws the serializer's missing-field exception before any field
        // is assigned. For example, seenFields 10 (8 + 2) passes this check. disableCardReaderPin
        // then becomes false, safMaxPendingCaptures becomes 0, and nexoResponseDataFormat takes
        // the passed value.
        if ((seenFields & 2) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 2, SdkConfigurationResourceSerializer.serializer.getDescriptor());
        }
        if ((seenFields & 1) == 0) {
            this.disableCardReaderPin = false;
        }
        else {
            this.disableCardReaderPin = cardReaderPin;
        }
        // This field is assigned without a bit test because the check above has already proved it
        // present.
        this.maintenanceInterval = maintenanceInterval;
        if ((seenFields & 4) == 0) {
            this.safMaxPendingCaptures = 0;
        }
        else {
            this.safMaxPendingCaptures = safMaxPendingCaptures;
        }
        if ((seenFields & 8) == 0) {
            this.nexoResponseDataFormat = NexoResponseDataFormat.LEGACY;
        }
        else {
            this.nexoResponseDataFormat = nexoResponseDataFormat;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SdkConfigurationResource)) {
            return false;
        }
        final SdkConfigurationResource that = (SdkConfigurationResource)other;
        // Enum constants are singletons, so comparing the format with == gives the same result as
        // equals.
        return this.disableCardReaderPin == that.disableCardReaderPin && this.maintenanceInterval == that.maintenanceInterval && this.safMaxPendingCaptures == that.safMaxPendingCaptures && this.nexoResponseDataFormat == that.nexoResponseDataFormat;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with the usual multiplier of 31 in field order, which is consistent
        // with equals. nexoResponseDataFormat is dereferenced here, so it has to be non-null.
        return ((Boolean.hashCode(this.disableCardReaderPin) * 31 + Integer.hashCode(this.maintenanceInterval)) * 31 + Integer.hashCode(this.safMaxPendingCaptures)) * 31 + this.nexoResponseDataFormat.hashCode();
    }

    @Override
    public final String toString() {
        return "SdkConfigurationResource(disableCardReaderPin=" + this.disableCardReaderPin + ", maintenanceInterval=" + this.maintenanceInterval + ", safMaxPendingCaptures=" + this.safMaxPendingCaptures + ", nexoResponseDataFormat=" + this.nexoResponseDataFormat + ')';
    }
}
