/*
 * Declares the legacy configuration lookup for a MirivoCardReader, with every method native.
 * getConfigurationLegacy is the public entry point. The private applyConfiguration works from a
 * ConfigurationSnapshot, the reader's AdyenEMV2Info and an offline-PIN flag. resolveMode turns the
 * offline-PIN and CBA-recovery flags into one of the ConfigurationType objects, and matchesTag
 * compares a tag string with an Int. DefaultCardReaderGetConfigurationUseCase also returns
 * ConfigurationType, so both configuration paths share this type.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.adyen.ipp.api.internal.payment.TransactionStateHandler
import com.adyen.ipp.cardreader.device.mirivo.AdyenEMV2Info
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.ModeOfOperationRepository

import valneren.Loader

internal class DefaultCardReaderGetConfigurationLegacyUseCase(
    private val configurationHandler: ConfigurationHandler,
    private val modeOfOperationRepository: ModeOfOperationRepository,
    private val ensureConfigurationKeyUseCase: CardReaderEnsureConfigurationKeyUseCase,
    private val transactionStateHandler: TransactionStateHandler,
    private val logger: Logger
) : CardReaderGetConfigurationLegacyUseCase {

    /**
     * A closed set of four singleton modes: a when over it needs no else branch once all four
     * objects are covered.
     */
    internal sealed interface ConfigurationType {
        /**
         * Its own init runs on first access to Online, separately from the companion's, and each
         * of the four objects has one like it.
         */
        object Online : ConfigurationType {
            init {
                Loader.l(2075216764)
            }

            /**
             * A when branch that names an object compares with ==, which calls this equals; an is
             * branch checks only the type.
             */
            external override fun equals(other: Any?): Boolean
            external override fun hashCode(): Int
            /**
             * String templates and log messages that print a mode go through this toString.
             */
            external override fun toString(): String
        }

        object Offline : ConfigurationType {
            init {
                Loader.l(-2119859483)
            }

            external override fun equals(other: Any?): Boolean
            external override fun hashCode(): Int
            external override fun toString(): String
        }

        object OnlineSCRP : ConfigurationType {
            init {
                Loader.l(64527028)
            }

            external override fun equals(other: Any?): Boolean
            external override fun hashCode(): Int
            external override fun toString(): String
        }

        object OfflineSCRP : ConfigurationType {
            init {
                Loader.l(1311086719)
            }

            external override fun equals(other: Any?): Boolean
            external override fun hashCode(): Int
            external override fun toString(): String
        }
    }

    /**
     * Runs in the outer class's static initializer, so before the constructor or any member below
     * is used.
     */
    companion object {
        // Loads the native implementations of the external members.
        init {
            Loader.l(849173021)
        }

        // Native getters for AdyenEMV2Info values.
        @JvmStatic
        private external fun emvValue1(info: AdyenEMV2Info): Int

        @JvmStatic
        private external fun emvValue2(info: AdyenEMV2Info): Int

        @JvmStatic
        private external fun emvValue3(info: AdyenEMV2Info): Int

        @JvmStatic
        private external fun emvValue4(info: AdyenEMV2Info): Int

        @JvmStatic
        private external fun emvValue5(info: AdyenEMV2Info): Int

        @JvmStatic
        private external fun emvValue6(info: AdyenEMV2Info): Int

        @JvmStatic
        private external fun emvValue7(info: AdyenEMV2Info): Int

        @JvmStatic
        private external fun emvValue8(info: AdyenEMV2Info): Int
    }

    /**
     * Returns TransactionMapperResult, the same type that getConfiguration and the orchestrator
     * return, so callers can handle both paths alike.
     */
    external override suspend fun getConfigurationLegacy(cardReader: MirivoCardReader): TransactionMapperResult

    /**
     * Requires a ConfigurationSnapshot and the reader's AdyenEMV2Info already in hand, plus the
     * offline-PIN flag.
     */
    private external suspend fun applyConfiguration(
        cardReader: MirivoCardReader,
        snapshot: ConfigurationSnapshot,
        info: AdyenEMV2Info,
        canHandleOfflinePIN: Boolean
    ): TransactionMapperResult

    /**
     * Two flags give four combinations and there are four ConfigurationType objects, but which
     * combination yields which object is decided in native code.
     */
    private external suspend fun resolveMode(
        canHandleOfflinePIN: Boolean,
        shouldRecoverCBA: Boolean
    ): ConfigurationType

    /**
     * DefaultCardReaderGetConfigurationUseCase declares the same signature.
     */
    private external fun matchesTag(tag: String, configValue: Int): Boolean
}
