package com.adyen.ipp.t2p

import android.app.Activity
import com.adyen.ipp.api.internal.ui.ScreenFocusState
import com.adyen.ipp.t2p.mvi.TapToPayUserAction
import com.adyen.ipp.t2p.ui.TapToPayViewModel
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * While the Tap to Pay screen is shown: the screen losing the window focus is reported to the model
 * as [TapToPayUserAction.OnFocusLost].
 */
internal suspend fun TapToPayViewModel.ActivityFlowCollector(activity: Activity, screenFocusStateFlow: StateFlow<ScreenFocusState>) {
    screenFocusStateFlow.collect { if (it == ScreenFocusState.NotFocused) onUserAction(TapToPayUserAction.OnFocusLost) }
}

/**
 * Starts the transaction once the screen is up: the amount (in minor units), currency and the
 * sale's reference of the nexo payment request.
 */
internal suspend fun TapToPayViewModel.ActivityViewModelEffect(activity: Activity) {
    val request = JSONObject(transactionRequest!!.nexoRequest).getJSONObject("SaleToPOIRequest").getJSONObject("PaymentRequest")
    val amounts = request.getJSONObject("PaymentTransaction").getJSONObject("AmountsReq")
    val currency = Currency.getInstance(amounts.getString("Currency"))
    val amount = BigDecimal(amounts.getString("RequestedAmount")).movePointRight(currency.defaultFractionDigits).toLong()
    val reference = request.optJSONObject("SaleData")?.optJSONObject("SaleTransactionID")?.optString("TransactionID")
    onUserAction(TapToPayUserAction.StartTransactionWithActivity(amount, currency, reference))
}
