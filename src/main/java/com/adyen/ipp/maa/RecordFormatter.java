/*
 * Static native helper that turns an EventRecord into a String.
 */
package com.adyen.ipp.maa;

import valneren.Loader;

public abstract class RecordFormatter {
    public static final native String a(EventRecord event);

    static {
        Loader.l(1402386023);
    }
}
