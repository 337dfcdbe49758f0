/*
 * A Room database callback whose onCreate, called with the SQLite connection when the database is
 * first created, runs natively.
 */
package com.adyen.ipp.maa;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import valneren.Loader;

public final class DatabaseCreateCallback extends RoomDatabase.Callback {
    @Override
    public final native void onCreate(SQLiteConnection connection);

    static {
        Loader.l(1767817297);
    }
}
