package com.adyen.ipp.api.internal.payment.data.api.model.transaction.command

import com.adyen.ipp.core.localization.model.BackendLocalizedString

/**
 * A backend command that every payment interface carries out the same way.
 */
internal sealed interface CommonApiCommandModel : ApiCommandModel {

    /**
     * Show the transaction's result: its title, its message (which may map to no text) and the
     * sound to play.
     */
    data class PresentResult(
        val localizedTitle: BackendLocalizedString,
        val localizedMessage: BackendLocalizedString,
        val success: Boolean,
        val sound: ResultSoundApiModel,
    ) : CommonApiCommandModel
}
