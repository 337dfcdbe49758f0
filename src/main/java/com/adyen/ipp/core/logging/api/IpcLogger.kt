/*
 * Defines a Logger that passes logs between processes. IpcRemoteLog is a Parcelable copy of a
 * RemoteLog, an IpcLogForwarder sends it and may throw RemoteException, and an IpcLogReceiver
 * takes it in. bind takes the forwarder to use, and unbind takes no argument.
 */
package com.adyen.ipp.core.logging.api

import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException

import java.time.Instant

interface IpcLogger : Logger {

    data class IpcRemoteLog(
        override val level: LogLevel,
        override val category: String,
        override val description: String,
        override val date: Instant
    ) : RemoteLog, Parcelable {

        override fun describeContents(): Int = 0
        /**
         * Writes the fields in exactly the order createFromParcel reads them, so reordering either
         * side misreads the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeParcelable(level, flags)
            writeString(category)
            writeString(description)
            writeSerializable(date)
        }

        class Creator : Parcelable.Creator<IpcRemoteLog> {
            /**
             * Each !! throws NullPointerException if the parcel holds null where a value is
             * required.
             */
            override fun createFromParcel(source: Parcel): IpcRemoteLog {
                return IpcRemoteLog(
                    source.readParcelable<LogLevel>(IpcRemoteLog::class.java.classLoader)!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readSerializable() as Instant
                )
            }

            override fun newArray(size: Int): Array<IpcRemoteLog?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<IpcRemoteLog> = Creator()
        }
    }

    interface IpcLogReceiver {
        suspend fun receive(log: IpcRemoteLog)
    }

    interface IpcLogForwarder {
        @Throws(RemoteException::class)
        suspend fun forward(log: IpcRemoteLog)
    }

    fun bind(forwarder: IpcLogForwarder)

    fun unbind()
}
