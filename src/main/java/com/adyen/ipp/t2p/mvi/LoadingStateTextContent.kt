package com.adyen.ipp.t2p.mvi

import android.os.Parcelable
import androidx.annotation.StringRes
import com.adyen.ipp.core.R
import kotlinx.parcelize.Parcelize

/**
 * Content for the loading UI state.
 *
 * Displays title and message text.
 *
 * @param titleResId Title text resource ID
 * @param messageResId Message text resource ID
 */
@Parcelize
data class LoadingStateTextContent(
    @StringRes val titleResId: Int = R.string.t2p_loading_title,
    @StringRes val messageResId: Int = R.string.t2p_loading_message
) : Parcelable
