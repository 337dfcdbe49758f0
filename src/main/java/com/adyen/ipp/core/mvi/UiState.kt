package com.adyen.ipp.core.mvi

import android.os.Parcelable

/**
 * The UiState class to be used as the base for the current UI state.
 */
interface UiState : Parcelable
