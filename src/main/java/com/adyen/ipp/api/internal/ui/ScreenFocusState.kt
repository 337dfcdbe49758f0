package com.adyen.ipp.api.internal.ui

/**
 * Whether the payment screen's window has the input focus, as its activity hears it in
 * onWindowFocusChanged.
 */
enum class ScreenFocusState { Focused, NotFocused }
