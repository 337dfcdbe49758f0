/*
 * Lists the sounds the UI can play as a closed set of singleton objects, each fixing the raw audio
 * resource id it refers to.
 */
package com.adyen.ipp.api.internal.ui.media

import android.os.Parcelable
import androidx.annotation.RawRes
import com.adyen.ipp.core.R
import kotlinx.parcelize.Parcelize

/**
 * A sealed class used to describe all supported sounds.
 */
@Parcelize
internal sealed class Sound(
    @RawRes val resource: Int,
) : Parcelable {

    /**
     * Adding a sound means a new data object here with its raw resource id.
     */
    data object HqCardReadingSuccessful :
        Sound(R.raw.ippm_sound_hq_card_reading_successful)

    data object HqCardReadingFailed :
        Sound(R.raw.ippm_sound_hq_card_reading_failed)

    data object HqTransactionApproved :
        Sound(R.raw.ippm_sound_hq_transaction_approved)

    data object HqTransactionDeclined :
        Sound(R.raw.ippm_sound_hq_transaction_declined)

    data object HqTransactionCanceled :
        Sound(R.raw.ippm_sound_hq_transaction_canceled)
}
