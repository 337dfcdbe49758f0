/*
 * Holds everything the card reader screen shows, and is Parcelable so it can be saved and
 * restored. The reducer builds each new value with copy. Equality over the constructor fields lets
 * the store skip states that did not change.
 */
package com.adyen.ipp.cardreader.mvi

import android.os.Parcelable
import com.adyen.ipp.api.internal.mvi.NavigationState
import com.adyen.ipp.api.internal.payment.model.AccountType
import com.adyen.ipp.api.internal.payment.model.TransactionType
import com.adyen.ipp.api.internal.payment.ui.DisplayAmount
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.mvi.UiState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
internal data class CardReaderUiState(
    val screen: CardReaderScreen,
    val locale: Locale,
    val cardReaderEnabled: Boolean,
    val uiParameters: MerchantUiParameters.CardReaderUiParameters,
    val transactionType: TransactionType,
    val title: UiString,
    val displayAmount: DisplayAmount,
    val showAmount: Boolean,
    val navigationState: NavigationState,
    val primaryMessage: UiString,
    val secondaryMessage: UiString,
    val applications: List<Application>,
    val accountTypes: List<AccountType>,
    val options: List<AccountType>,
    val entryMode: CardReaderEntryMode,
    val additionalInstruction: AdditionalInstructionUiModel?,
    val cancellable: Boolean,
    val resultTitle: UiString,
    val resultMessage: UiString,
) : UiState,
    Parcelable {
    /**
     * Declared in the body, so it is outside equals, hashCode and copy. With IgnoredOnParcel it is
     * not written, and after unparceling it is null again, its only value.
     */
    @IgnoredOnParcel
    val connectionLabel: String? = null

    /**
     * An empty companion gives a receiver for extension functions declared on
     * CardReaderUiState.Companion.
     */
    companion object
}
