/*
 * Wires up the logging stack inside a container that builds on CoreContainer: a logcat logger, a
 * remote logger that stores logs in a Room database, a LogManager that sends each entry to both,
 * and an IPC log receiver. A request for an unnamed Logger returns the LogManager, so callers and
 * the IPC receiver reach both outputs. The remote path takes its encryptor and log group provider
 * from parent containers and runs its database work on the IO dispatcher.
 */
package com.adyen.ipp.core.logging.api.di

import androidx.room.ExperimentalRoomApi
import androidx.room.Room
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.container.CoreContainer
import com.adyen.ipp.core.di.provide
import com.adyen.ipp.core.di.provideApplicationContext
import com.adyen.ipp.core.di.provideApplicationScope
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.LogEncryptor
import com.adyen.ipp.core.logging.api.LogGroupProvider
import com.adyen.ipp.core.logging.api.LogManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.LoggerFactory
import com.adyen.ipp.core.logging.api.GroupingLogger
import com.adyen.ipp.core.logging.internal.DefaultLogger
import com.adyen.ipp.core.logging.internal.RemoteLogger
import com.adyen.ipp.core.logging.internal.ipc.DefaultIpcLogReceiver
import com.adyen.ipp.core.logging.internal.remote.LogsStorageDatabase
import com.adyen.ipp.core.logging.internal.remote.db.LogsDatabase
import com.adyen.ipp.core.logging.internal.remote.db.LogsDatabaseMigrations
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.asExecutor

/**
 * Room marks setAutoCloseTimeout as experimental, so using it needs this opt-in.
 */
@OptIn(ExperimentalRoomApi::class)
object LoggerContainer : Container(setOf(CoreContainer)) {
    const val DI_LOGGER_LOGCAT = "logger_logcat"

    init {
        provideNamedSingleton<Logger>(DI_LOGGER_LOGCAT) {
            LoggerFactory.createLogcatLogger()
        }

        // This name is an alias for the GroupingLogger singleton. The LogManager looks it up by
        // the same literal string, so the two strings must stay equal.
        provideNamedSingleton<Logger>("logger_remote") {
            val grouping: GroupingLogger = provide()

            grouping
        }

        provideSingleton<GroupingLogger> {
            val dispatcherProvider: CoroutineDispatcherProvider = provide()

            // Known migrations run first. A schema version with no migration path rebuilds the
            // database through the destructive fallback, which loses stored logs. The connection
            // closes after the idle timeout.
            val remoteLogsDatabase = Room.databaseBuilder(
                provideApplicationContext(),
                LogsDatabase::class.java,
                "ipp-logs.db",
            )
                .addMigrations(*LogsDatabaseMigrations.all)
                .fallbackToDestructiveMigration(true)
                .setAutoCloseTimeout(autoCloseTimeout.inWholeSeconds, TimeUnit.SECONDS)
                .setQueryExecutor(dispatcherProvider.ioDispatcher.asExecutor())
                .setTransactionExecutor(dispatcherProvider.ioDispatcher.asExecutor())
                .build()

            // The encryptor and the log group provider come from the parent containers.
            RemoteLogger(
                provideApplicationScope(),
                provide<CoroutineDispatcherProvider>(),
                LogsStorageDatabase(
                    provideApplicationScope(),
                    provide<CoroutineDispatcherProvider>(),
                    remoteLogsDatabase.logsDao(),
                    provide<LogEncryptor>(direction = Container.Direction.Upwards),
                    provide<Logger>(name = DI_LOGGER_LOGCAT),
                ),
                provide<Logger>(name = DI_LOGGER_LOGCAT),
                provide<LogGroupProvider>(direction = Container.Direction.Upwards),
            )
        }

        // The list order sets the order of delivery: logcat first, then remote.
        provideSingleton<LogManager> {
            DefaultLogger(
                buildList<Logger> {
                    add(provide(name = DI_LOGGER_LOGCAT))
                    add(provide(name = "logger_remote"))
                },
            )
        }

        // An unnamed Logger resolves to the LogManager.
        provideSingleton<Logger> {
            val manager = provide<LogManager>()

            manager
        }

        // Forwards IPC log entries to the unnamed Logger, so they also reach both outputs.
        provideSingleton<IpcLogger.IpcLogReceiver> {
            DefaultIpcLogReceiver(provide<Logger>())
        }
    }
}

/**
 * This is passed to Room as whole seconds, so 24 hours becomes 86400.
 */
private val autoCloseTimeout: Duration = 24.hours
