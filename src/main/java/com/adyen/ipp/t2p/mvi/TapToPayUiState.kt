/*
 * Describes what the Tap to Pay screens show as parcelable state in three cases: loading,
 * presentation (waiting for the card) and result. Every case carries the payment's amount,
 * currency, merchant UI parameters, kiosk animation, back navigation, navigation state and sound.
 * Each case fixes its own TapToPayScreen and builds its title from its own text content. The base
 * class derives the card flags, kiosk mode and loading texts, so the screen can read any state the
 * same way. The result case also holds a TapToPayStateResult with the transaction status or the
 * error that ended the payment.
 */
package com.adyen.ipp.t2p.mvi

import android.os.Parcelable
import androidx.annotation.StringRes
import com.adyen.ipp.api.internal.mvi.NavigationState
import com.adyen.ipp.api.internal.payment.ui.UserFacingError
import com.adyen.ipp.api.internal.ui.media.Sound
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType
import com.adyen.ipp.api.ui.MerchantUiParameters.TapToPayUiParameters
import com.adyen.ipp.core.R
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.mvi.UiState
import java.util.Currency
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** Texts of the presentation (ready for tap) state. */
@Parcelize
data class PresentationStateTextContent(
    @StringRes val titleResId: Int = R.string.t2p_ready_for_tap_title,
    @StringRes val messageResId: Int = R.string.t2p_standby_to_hold_message,
) : Parcelable

/** Texts of the result state; without a title the screen shows the payment's own. */
@Parcelize
data class ResultStateTextContent(
    @StringRes val titleResId: Int? = null,
    @StringRes val messageResId: Int? = null,
) : Parcelable

/** What the result screen shows: the transaction's status, or the error that ended it. */
@Parcelize
internal data class TapToPayStateResult(
    val transactionStatus: TransactionStatus? = null,
    val error: @RawValue UserFacingError? = null,
) : Parcelable {
    companion object {
        /**
         * Builds a result for a payment ended by an error, with no transaction status. A null
         * error gives a result with neither field set.
         */
        fun Error(error: UserFacingError?) = TapToPayStateResult(error = error)
    }
}

/**
 * The Tap to Pay screens' state: loading, presentation (waiting for the card) or result. The
 * payment's amount, the merchant's choices and navigation travel in every state.
 */
internal sealed class TapToPayUiState : UiState {
    abstract val id: String
    abstract val amount: Long
    abstract val currency: Currency
    abstract val uiParameters: @RawValue TapToPayUiParameters?
    abstract val kioskAnimation: @RawValue TapToPayKioskAnimationType?
    abstract val canGoBack: Boolean
    abstract val navigationState: NavigationState?
    abstract val sound: Sound?
    abstract val screen: TapToPayScreen
    abstract val title: UiString
    /**
     * The four card flags default to false. Only Presentation overrides them, from its
     * constructor, so Loading and Result always report no card.
     */
    open val showCard: Boolean get() = false
    open val isCardReading: Boolean get() = false
    open val isCardRead: Boolean get() = false
    open val isCardReadFailed: Boolean get() = false
    /**
     * Kiosk mode is derived, not stored: any non-null kiosk animation makes the state kiosk mode.
     */
    val isKioskMode: Boolean get() = kioskAnimation != null
    /**
     * Only Loading has its own loading texts. Every other state falls back to the default, so
     * Presentation or Result gives R.string.t2p_loading_title here.
     */
    val loadingTitleRes: Int get() = (this as? Loading)?.stateTextContent?.titleResId ?: R.string.t2p_loading_title
    val loadingMessageRes: Int get() = (this as? Loading)?.stateTextContent?.messageResId ?: R.string.t2p_loading_message

    /**
     * Defaults are an empty id, amount 0, EUR and no way back. A state built without arguments
     * therefore shows zero euros.
     */
    @Parcelize
    data class Loading(
        override val id: String = "",
        val stateTextContent: LoadingStateTextContent = LoadingStateTextContent(),
        override val amount: Long = 0,
        override val currency: Currency = Currency.getInstance("EUR"),
        override val uiParameters: @RawValue TapToPayUiParameters? = null,
        override val kioskAnimation: @RawValue TapToPayKioskAnimationType? = null,
        override val canGoBack: Boolean = false,
        override val navigationState: NavigationState? = null,
        override val sound: Sound? = null,
    ) : TapToPayUiState() {
        /**
         * The screen is fixed per case and is not a constructor value, so copy() cannot make a
         * state point at another screen.
         */
        override val screen get() = TapToPayScreen.LOADING
        override val title: UiString get() = UiString.Resource(stateTextContent.titleResId)
    }

    /**
     * Presentation is the only case whose default lets the user go back, and it shows the card by
     * default.
     */
    @Parcelize
    data class Presentation(
        val stateTextContent: PresentationStateTextContent = PresentationStateTextContent(),
        val isCurrencyAndAmountDisplayed: Boolean = true,
        override val id: String = "",
        override val showCard: Boolean = true,
        override val isCardReading: Boolean = false,
        override val isCardRead: Boolean = false,
        override val isCardReadFailed: Boolean = false,
        override val amount: Long = 0,
        override val currency: Currency = Currency.getInstance("EUR"),
        override val uiParameters: @RawValue TapToPayUiParameters? = null,
        override val kioskAnimation: @RawValue TapToPayKioskAnimationType? = null,
        override val canGoBack: Boolean = true,
        override val navigationState: NavigationState? = null,
        override val sound: Sound? = null,
    ) : TapToPayUiState() {
        override val screen get() = TapToPayScreen.PRESENT
        override val title: UiString get() = UiString.Resource(stateTextContent.titleResId)
    }

    /**
     * uiModel has no default, so a result state cannot be built without saying what ended the
     * payment.
     */
    @Parcelize
    data class Result(
        val uiModel: TapToPayStateResult,
        val stateTextContent: ResultStateTextContent = ResultStateTextContent(),
        val buttonText: String = "",
        val isCurrencyAndAmountDisplayed: Boolean = true,
        override val id: String = "",
        override val amount: Long = 0,
        override val currency: Currency = Currency.getInstance("EUR"),
        override val uiParameters: @RawValue TapToPayUiParameters? = null,
        override val kioskAnimation: @RawValue TapToPayKioskAnimationType? = null,
        override val canGoBack: Boolean = false,
        override val navigationState: NavigationState? = null,
        override val sound: Sound? = null,
    ) : TapToPayUiState() {
        override val screen get() = TapToPayScreen.RESULT
        /**
         * An explicit title resource wins. Otherwise the title is the error's title text, and with
         * no error an empty string. For example, ResultStateTextContent() with an approved status
         * and no error gives UiString.Value("").
         */
        override val title: UiString
            get() = stateTextContent.titleResId?.let { UiString.Resource(it) }
                ?: UiString.Value(uiModel.error?.title ?: "")
    }
}
