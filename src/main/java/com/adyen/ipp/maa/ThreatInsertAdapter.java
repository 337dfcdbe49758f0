/*
 * A Room insert adapter: createQuery gives the insert statement text and bind fills a prepared
 * SQLite statement from one entity, both natively.
 */
package com.adyen.ipp.maa;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import valneren.Loader;

public final class ThreatInsertAdapter extends EntityInsertAdapter {
    @Override
    public final native String createQuery();
    @Override
    public final native void bind(SQLiteStatement stmt, Object value);

    static {
        Loader.l(-1782806189);
    }
}
