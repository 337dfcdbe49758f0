/*
 * Defines the payment status texts as extension members on UiString.Companion, so callers write
 * them as UiString.Loading, UiString.Connect(...) and so on. Most map one string resource to a
 * UiString.Resource holding its id. Connect also passes a value along with the id. Text wraps a
 * run-time string as a UiString.Value instead. notEmpty returns its receiver unchanged. No member
 * keeps state, and none depends on another being called first.
 */
package com.adyen.ipp.cardreader.mvi

import com.adyen.ipp.cardreader.R
import com.adyen.ipp.core.android.ui.UiString

// The texts the card reader payment screens show while the reader works (CardReaderReducer).

internal val UiString.Companion.Loading: UiString get() = UiString.Resource(R.string.ippm_card_reader_payment_status_loading)
/**
 * Like every text here, this is a getter rather than a stored property, so nothing is held on the
 * companion and each read builds a new UiString.Resource.
 */
internal val UiString.Companion.PleaseWait: UiString get() = UiString.Resource(R.string.ippm_card_reader_payment_status_please_wait)
internal val UiString.Companion.PreparingCardReader: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_preparing_card_reader)
internal val UiString.Companion.ProcessingPayment: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_processing_payment)
internal val UiString.Companion.RequestingAuthorization: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_requesting_authorization)
internal val UiString.Companion.ApproveConnectionPrompt: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_approve_connection_prompt)
internal val UiString.Companion.ApologiseInsertCard: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_apologise_insert_card)
internal val UiString.Companion.ApologiseTryAgainMessage: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_apologise_try_again)
internal val UiString.Companion.ApologiseAllowWhile: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_apologise_allow_while)
internal val UiString.Companion.Paying: UiString get() = UiString.Resource(R.string.ippm_card_reader_payment_status_paying)
internal val UiString.Companion.WaitingForConnection: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_waiting_for_connection)
internal val UiString.Companion.EcrInitiated: UiString get() = UiString.Resource(R.string.ippm_card_reader_payment_status_ecr_initiated)
internal val UiString.Companion.TempTransactionTypeName: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_temp_transaction_type_name)
internal val UiString.Companion.VoidTransactionTitle: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_void_transaction_title)
internal val UiString.Companion.CheckingCardBalance: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_checking_card_balance)
internal val UiString.Companion.DefaultPinEntered: UiString
    get() = UiString.Resource(R.string.ippm_card_reader_payment_status_default_pin_entered)

/**
 * The only resource text that takes a value: the connection string is handed to UiString.Resource
 * after the resource id, as an argument for that text, so the same resource can name different
 * connections.
 */
internal fun UiString.Companion.Connect(connection: String): UiString =
    UiString.Resource(R.string.ippm_card_reader_payment_status_connect, connection)

/**
 * This is the one member that uses no string resource: the given string is wrapped as a
 * UiString.Value exactly as passed, for text known only at run time.
 */
internal fun UiString.Companion.Text(text: String): UiString = UiString.Value(text)

/**
 * The text itself; nothing shows what an empty text should become, so it is kept as it is.
 */
internal val UiString.notEmpty: UiString get() = this
