package com.adyen.ipp.common

import com.adyen.ipp.api.internal.kiosk.KioskModeDataSource
import com.adyen.ipp.api.internal.payment.TransactionManager
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.api.internal.payment.data.datasources.TransactionDataSource
import com.adyen.ipp.core.android.system.SystemSizeManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.maa.api.AttestationStateHandler
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource

/*
 * What the common package's providers build, with the dependencies they are given; their work
 * is done by the native core, which reads these.
 */

/** Made by [OrchestratorHolderProvider] around the container's transaction manager. */
internal class OrchestratorAdapter(val orchestrator: TransactionManager)

/** Made by [OrchestratorWrapperProvider] around the container's transaction manager. */
internal class OrchestratorHandle(val orchestrator: TransactionManager)

/** The transaction data source as attestation allows it ([AttestationTransactionProvider]). */
internal class AttestationAwareSource(
    val attestationStateHandler: AttestationStateHandler,
    val transactionDataSource: TransactionDataSource,
    val logger: Logger,
)

/** The kiosk mode state over the device size and the stored kiosk settings ([KioskModeStateProvider]). */
internal class KioskModeManager2(
    val systemSizeManager: SystemSizeManager,
    val kioskModeDataSource: KioskModeDataSource,
    val logger: Logger,
)

/** The kiosk support's store over the local data source ([LocalDataSourceProvider]). */
internal class LocalDataStore(val localDataSource: LocalDataSource, val logger: Logger)

/** The container the transaction processor is resolved from ([TransactionProcessorProvider]). */
object TransactionContainer : Container()
