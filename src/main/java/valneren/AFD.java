/*
 * Wraps a ParcelFileDescriptor as an AssetFileDescriptor in which each public accessor and I/O
 * method is native. Reads, lengths and parceling are therefore answered by native code rather than
 * by the framework base class, and only construction runs in Java.
 */
package valneren;

import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class AFD extends AssetFileDescriptor {
    // Field name is read by the native implementation
    private final long s;

    /**
     * The base class gets start offset 0 and length, while declaredLength is kept separately in s,
     * so the two lengths may differ.
     */
    public AFD(ParcelFileDescriptor fileDescriptor, long declaredLength, long length) {
        super(fileDescriptor, 0L, length);
        this.s = declaredLength;
    }

    @Override
    public native void close();

    @Override
    public native FileInputStream createInputStream();

    @Override
    public native FileOutputStream createOutputStream();

    @Override
    public native int describeContents();

    @Override
    public native long getDeclaredLength();

    @Override
    public native Bundle getExtras();

    @Override
    public native FileDescriptor getFileDescriptor();

    @Override
    public native long getLength();

    @Override
    public native ParcelFileDescriptor getParcelFileDescriptor();

    @Override
    public native long getStartOffset();

    @Override
    public native String toString();

    @Override
    public native void writeToParcel(Parcel out, int flags);
}
