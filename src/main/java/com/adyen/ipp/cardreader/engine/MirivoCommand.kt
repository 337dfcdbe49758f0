/*
 * Defines the closed set of commands for the Mirivo card reader engine. A nested sealed group
 * holds output commands, which carry lists or a result to present or a callback to deliver. The
 * top-level commands carry the parameters for reader setup, PIN capture, EMV steps and firmware
 * updates. Because both levels are sealed, a `when` over them can be exhaustive, so a new command
 * breaks such branches until it is handled.
 */
package com.adyen.ipp.cardreader.engine

import com.adyen.ipp.api.internal.payment.model.AccountType
import com.adyen.ipp.api.internal.payment.model.PaymentApplication
import com.adyen.ipp.api.internal.payment.ui.ResultSound
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.engine.Command

internal sealed interface MirivoCommand : Command {

    /**
     * Grouping outputs under their own sealed subtype lets a handler match every output with one
     * type check before it looks at the concrete case.
     */
    sealed interface MirivoOutputCommand : MirivoCommand {

        data class PresentAccountTypeSelectionCommand(
            val accountTypes: List<AccountType>,
        ) : MirivoOutputCommand

        data class PresentApplicationsCommand(
            val applications: List<PaymentApplication>,
        ) : MirivoOutputCommand

        data class PresentResultCommand(
            val title: UiString,
            val message: UiString?,
            val success: Boolean,
            val sound: ResultSound,
        ) : MirivoOutputCommand

        data class CallbackCommand(val callback: MirivoCallback) : MirivoOutputCommand
    }

    data class InitializeCommand(
        val reader: MirivoCardReader,
    ) : MirivoCommand

    /**
     * Commands without parameters are data objects, so each is a single instance whose `toString`
     * is its name.
     */
    data object CapturePinCommand : MirivoCommand

    /**
     * Amount is nullable, so this command can be built without an amount.
     */
    data class Emv2StartTransactionCommand(
        val transactionType: Int,
        val processingCode: Int,
        val currency: String,
        val timeout: Int,
        val amount: Int?,
    ) : MirivoCommand

    data object Emv2CancelTransactionCommand : MirivoCommand

    data class Emv2SelectApplicationCommand(
        val index: Int,
    ) : MirivoCommand

    data class Emv2ReadRecordCompleteCommand(
        val record: String,
    ) : MirivoCommand

    data class Emv2GpoDecisionCommand(
        val decision: String,
    ) : MirivoCommand

    data class Emv2SetOnlineResultCommand(
        val result: String,
    ) : MirivoCommand

    data class Emv2SetTransactionTypeCommand(
        val typeCode: Int,
        val subTypeCode: Int,
        val flags: Int,
    ) : MirivoCommand

    data object Emv2InitializeCommand : MirivoCommand

    data object Emv2DeinitializeCommand : MirivoCommand

    data class UpdateFirmwareDataCommand(
        val firmwareData: String,
    ) : MirivoCommand
}
