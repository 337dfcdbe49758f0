/*
 * Turns API-level command models into engine Commands for the Mirivo card reader. map handles the
 * Mirivo-specific models. It pairs each subtype with its MirivoCommand and passes the model's
 * fields straight into that command's constructor. mapCommon handles the shared models and is the
 * only path that resolves backend localized strings through the injected StringResourceMapper.
 * Neither method keeps state between calls, so they can be called in any order.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.accounttype.toAccountType
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.ApiCommandModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.CommonApiCommandModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.MirivoApiCommandModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.toResultSound
import com.adyen.ipp.api.internal.payment.data.mapping.PaymentInterfaceCommandMapper
import com.adyen.ipp.cardreader.engine.MirivoCommand
import com.adyen.ipp.core.android.ui.StringResourceMapper
import com.adyen.ipp.core.engine.Command
import com.adyen.ipp.core.localization.model.BackendLocalizedString

/**
 * The string mapper is needed only for PresentResult in mapCommon. map builds every command from
 * model fields alone.
 */
internal class MirivoCommandMapper(
    private val stringResourceMapper: StringResourceMapper<BackendLocalizedString>
) : PaymentInterfaceCommandMapper {
    /**
     * Fields are passed by position, so their order must match each command constructor. For
     * example, Emv2SetTransactionType passes type, amount and currencyCode as the first, second
     * and third arguments. Account types are the only values converted on the way, each mapped
     * with toAccountType in list order.
     */
    override fun map(apiCommand: ApiCommandModel): Command {
        // The cast throws ClassCastException for any model that is not a MirivoApiCommandModel, so
        // only Mirivo commands may be routed here. The when has no else, so a new subtype will not
        // compile until it gets a branch.
        return when (val command = apiCommand as MirivoApiCommandModel) {
            // Object models without data map to singleton commands, so the same instance is
            // returned on every call.
            MirivoApiCommandModel.Emv2CancelTransaction -> MirivoCommand.Emv2CancelTransactionCommand

            MirivoApiCommandModel.Emv2Deinitialize -> MirivoCommand.Emv2DeinitializeCommand

            MirivoApiCommandModel.Emv2Initialize -> MirivoCommand.Emv2InitializeCommand

            is MirivoApiCommandModel.Emv2SelectApplication -> MirivoCommand.Emv2SelectApplicationCommand(
                command.application
            )

            is MirivoApiCommandModel.Emv2SetOnlineResult -> MirivoCommand.Emv2SetOnlineResultCommand(
                command.result
            )

            is MirivoApiCommandModel.Emv2SetTransactionType -> MirivoCommand.Emv2SetTransactionTypeCommand(
                command.type,
                command.amount,
                command.currencyCode
            )

            is MirivoApiCommandModel.Emv2StartTransaction -> MirivoCommand.Emv2StartTransactionCommand(
                command.interfaceValue,
                command.flags,
                command.initData,
                command.timeout,
                command.index
            )

            is MirivoApiCommandModel.UpdateFirmwareData -> MirivoCommand.UpdateFirmwareDataCommand(
                command.data
            )

            is MirivoApiCommandModel.PresentApplications -> MirivoCommand.MirivoOutputCommand.PresentApplicationsCommand(
                command.applications
            )

            MirivoApiCommandModel.MirivoCapturePin -> MirivoCommand.CapturePinCommand

            is MirivoApiCommandModel.Emv2GpoDecision -> MirivoCommand.Emv2GpoDecisionCommand(
                command.data
            )

            is MirivoApiCommandModel.OnReadRecordComplete -> MirivoCommand.Emv2ReadRecordCompleteCommand(
                command.data
            )

            is MirivoApiCommandModel.PresentAccountTypes -> MirivoCommand.MirivoOutputCommand.PresentAccountTypeSelectionCommand(
                command.accountTypes.map { it.toAccountType() }
            )
        }
    }

    /**
     * The title and message go through different mapper calls. The title goes through
     * mapToUiString, while the message uses mapToUiStringOrNull and so may come out as null. The
     * sound model is converted with toResultSound before it reaches the command.
     */
    override fun mapCommon(apiCommandModel: CommonApiCommandModel): Command {
        // This when is an expression without else, so any new CommonApiCommandModel subtype breaks
        // compilation here until it gets a branch.
        return when (apiCommandModel) {
            is CommonApiCommandModel.PresentResult -> MirivoCommand.MirivoOutputCommand.PresentResultCommand(
                stringResourceMapper.mapToUiString(apiCommandModel.localizedTitle),
                stringResourceMapper.mapToUiStringOrNull(apiCommandModel.localizedMessage),
                apiCommandModel.success,
                apiCommandModel.sound.toResultSound()
            )
        }
    }

}
