/*
 * Defines the serializable tap-to-pay transaction callbacks as a sealed family under
 * TransactionCallbackDto, with one case carrying online-processing card data and one carrying
 * captured PIN data. kotlinx.serialization reads the JSON "name" field and matches it against each
 * case's SerialName to choose the class, and ByteArray fields go through
 * ByteArrayToBase64StringSerializer. Each case overrides equals and hashCode so that comparisons
 * use array contents.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import com.adyen.ipp.core.json.ByteArrayToBase64StringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("name")
sealed interface TapToPayTransactionCallbackDto : TransactionCallbackDto {

    @Serializable
    @SerialName("tapToPayOnOnlineProcessing")
    data class TapToPayOnOnlineProcessing(
        @Serializable(ByteArrayToBase64StringSerializer::class) val paymentCardData: ByteArray,
        @Serializable(ByteArrayToBase64StringSerializer::class) val generalCardData: ByteArray,
        @Serializable(ByteArrayToBase64StringSerializer::class) val ksn: ByteArray,
        val candidateList: List<String>,
        val outcome: TapToPayOutcomeApiModel? = null,
    ) : TapToPayTransactionCallbackDto {

        // Byte arrays are compared by content rather than by reference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes means an instance of the other callback case is never
            // equal to this one, even though both implement the same interface.
            if (javaClass != other?.javaClass) return false
            other as TapToPayOnOnlineProcessing
            if (!paymentCardData.contentEquals(other.paymentCardData)) return false
            if (!generalCardData.contentEquals(other.generalCardData)) return false
            if (!ksn.contentEquals(other.ksn)) return false
            if (candidateList != other.candidateList) return false
            return outcome == other.outcome
        }

        override fun hashCode(): Int {
            // This uses the same fields as equals, so equal objects always get equal hashes.
            var result = paymentCardData.contentHashCode()
            result = 31 * result + generalCardData.contentHashCode()
            result = 31 * result + ksn.contentHashCode()
            result = 31 * result + candidateList.hashCode()
            result = 31 * result + (outcome?.hashCode() ?: 0)
            return result
        }
    }

    @Serializable
    @SerialName("dalrerixOnPINCaptured")
    data class TapToPayOnPinCaptured(
        @Serializable(ByteArrayToBase64StringSerializer::class) val pinData: ByteArray,
        @Serializable(ByteArrayToBase64StringSerializer::class) val ksn: ByteArray,
        val isBypass: Boolean,
    ) : TapToPayTransactionCallbackDto {

        // Byte arrays are compared by content rather than by reference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as TapToPayOnPinCaptured
            if (!pinData.contentEquals(other.pinData)) return false
            if (!ksn.contentEquals(other.ksn)) return false
            return isBypass == other.isBypass
        }

        override fun hashCode(): Int {
            // For example, with pinData hash p, ksn hash k and isBypass true, the result is 31 *
            // (31 * p + k) + 1231, since true.hashCode() is 1231 and false.hashCode() is 1237.
            var result = pinData.contentHashCode()
            result = 31 * result + ksn.contentHashCode()
            result = 31 * result + isBypass.hashCode()
            return result
        }
    }
}
