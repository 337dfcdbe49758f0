/*
 * Models display text either as a literal string or as a string resource id with string format
 * args, and both variants can be parcelled or serialized.
 */
package com.adyen.ipp.core.android.ui

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface UiString : Parcelable {

    companion object

    @Parcelize
    @Serializable
    data class Value(val value: String) : UiString {
        companion object {
            /**
             * Null input yields null rather than a wrapped value.
             */
            fun fromNullable(nullableString: String?) = nullableString?.let(::Value)
        }
    }

    @Parcelize
    @Serializable
    class Resource(
        @get:StringRes
        val resId: Int,
        vararg val args: String
    ) : UiString {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Resource

            if (resId != other.resId) return false
            // Arrays compare by identity by default, so contentEquals lets two Resources with
            // equal args match, and hashCode follows the same rule.
            if (!args.contentEquals(other.args)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + args.contentHashCode()
            return result
        }
    }
}
