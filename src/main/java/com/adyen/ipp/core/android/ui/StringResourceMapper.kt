/*
 * Maps a value of type T to UiString, with a nullable variant.
 */
package com.adyen.ipp.core.android.ui

internal interface StringResourceMapper<T> {

    fun mapToUiString(value: T): UiString

    fun mapToUiStringOrNull(value: T): UiString?
}
