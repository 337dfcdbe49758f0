/*
 * Holds one selection entry: display text paired with a payload returned on tap.
 */
package com.adyen.ipp.ui.screens

import com.adyen.ipp.core.android.ui.UiString

data class SelectableItem<T>(val id: String, val text: UiString, val data: T)
