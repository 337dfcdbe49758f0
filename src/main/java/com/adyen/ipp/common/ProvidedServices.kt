package com.adyen.ipp.common

import com.adyen.ipp.api.internal.kiosk.KioskModeDataSource
import com.adyen.ipp.api.internal.kiosk.KioskModeManager
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.github.michaelbull.result.get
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

/**
 * The kiosk mode state over the device size and the stored kiosk settings ([KioskModeStateProvider]):
 * kiosk mode applies on a tablet-sized device when the merchant applies it to all tablets.
 */
internal class KioskModeManager2(
    val systemSizeManager: SystemSizeManager,
    val kioskModeDataSource: KioskModeDataSource,
    val logger: Logger,
) : KioskModeManager {
    override suspend fun updateKioskMode(kioskModeUiParameters: MerchantUiParameters.KioskModeUiParameters) {
        kioskModeDataSource.save(kioskModeUiParameters.applyToAllTablets, kioskModeUiParameters.pinInputAlignment)
    }

    override suspend fun isKioskModeEnabled(): Boolean = isKioskModeEnabledNonSuspend(kioskModeDataSource.applyToAllTablets())

    override fun isKioskModeEnabledNonSuspend(applyToAllTablets: Boolean): Boolean =
        applyToAllTablets && systemSizeManager.getDeviceIsTabletSizedStream().value == true

    override suspend fun getKioskPinInputAlignment(): MerchantUiParameters.KioskModeUiParameters.PinInputAlignment? =
        kioskModeDataSource.pinInputAlignment()
}

/** The kiosk support's store over the local data source ([LocalDataSourceProvider]): the kiosk settings by key. */
internal class LocalDataStore(val localDataSource: LocalDataSource, val logger: Logger) : KioskModeDataSource {
    override suspend fun save(applyToAllTablets: Boolean, pinInputAlignment: MerchantUiParameters.KioskModeUiParameters.PinInputAlignment) {
        localDataSource.saveString(KEY_APPLY_TO_ALL_TABLETS, applyToAllTablets.toString())
        localDataSource.saveString(KEY_PIN_INPUT_ALIGNMENT, pinInputAlignment.name)
    }

    override suspend fun applyToAllTablets(): Boolean = localDataSource.getString(KEY_APPLY_TO_ALL_TABLETS).get() == "true"

    override suspend fun pinInputAlignment(): MerchantUiParameters.KioskModeUiParameters.PinInputAlignment? =
        localDataSource.getString(KEY_PIN_INPUT_ALIGNMENT).get()
            ?.let { MerchantUiParameters.KioskModeUiParameters.PinInputAlignment.valueOf(it) }

    private companion object {
        const val KEY_APPLY_TO_ALL_TABLETS = "kiosk_mode_apply_to_all_tablets"
        const val KEY_PIN_INPUT_ALIGNMENT = "kiosk_mode_pin_input_alignment"
    }
}

/** The container the transaction processor is resolved from ([TransactionProcessorProvider]). */
object TransactionContainer : Container()
