package com.adyen.ipp.api.internal.ui.components

import com.adyen.ipp.payment.R

/**
 * The wallets whose icons the payment screens show under "present card": the icon, its
 * accessibility text and its test tag.
 */
internal enum class WalletIcon(val drawableIcon: Int, val contentDescription: Int, val testTag: String) {
    GOOGLE_PAY(R.drawable.ippm_ic_google_pay, R.string.ippm_common_accessibility_google_pay, "WalletIcon_GooglePay"),
    APPLE_PAY(R.drawable.ippm_ic_apple_pay, R.string.ippm_common_accessibility_apple_pay, "WalletIcon_ApplePay"),
    SAMSUNG_PAY(R.drawable.ippm_ic_samsung_pay, R.string.ippm_common_accessibility_samsung_pay, "WalletIcon_SamsungPay"),
}
