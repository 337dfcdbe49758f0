/*
 * Event record holding an id, a timestamp, a type and a payload. The constructor never assigns
 * these fields in Java. It passes its arguments to a native step and hands that step's array, with
 * this instance, to a second native step.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

import java.time.Instant;
import java.util.UUID;

public final class EventRecord {
    public UUID id;
    public Instant timestamp;
    public String type;
    public String payload;

    /**
     * Static native that takes an existing record, two strings and an int, and returns a record.
     */
    public static native EventRecord a(EventRecord eventRecord, String str, String str2, int i);

    @Override
    public final native boolean equals(Object obj);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    private static native Object[] $ipp_maa$B738bbe60(UUID uuid, Instant instant, String str, String str2);

    private static native void $ipp_maa$E738bbe60(Object obj, Object obj2);

    static {
        Loader.l(2111251623);
    }

    public EventRecord(UUID id, Instant timestamp, String type, String payload) {
        // The first native call must return its array before the second receives both this
        // instance and that array.
        Object[] os = $ipp_maa$B738bbe60(id, timestamp, type, payload);
        $ipp_maa$E738bbe60(this, os);
    }
}
