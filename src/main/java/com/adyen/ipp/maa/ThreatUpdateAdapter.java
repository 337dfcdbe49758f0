/*
 * A Room update-or-delete adapter whose SQL text from createQuery and per-entity binding in bind
 * are both native.
 */
package com.adyen.ipp.maa;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import valneren.Loader;

public final class ThreatUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final native String createQuery();
    @Override
    public final native void bind(SQLiteStatement stmt, Object value);

    static {
        Loader.l(-1314669943);
    }
}
