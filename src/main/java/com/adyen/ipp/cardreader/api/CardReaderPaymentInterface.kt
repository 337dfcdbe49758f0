/*
 * Represents a card reader payment interface as its type plus a DeviceId, and lets it cross
 * process boundaries as a Parcelable. Factory passes creation to a use case taken from
 * CardReaderContainer. It turns a CardReaderConnectionException failure into the public connection
 * error and returns every other result unchanged. writeToParcel and Creator must keep the same
 * field order, type first and then deviceId.
 */
package com.adyen.ipp.cardreader.api

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceProvider
import com.adyen.ipp.api.payment.PaymentInterfaceType.CardReaderInterfaceType
import com.adyen.ipp.cardreader.api.di.CardReaderContainer
import com.adyen.ipp.cardreader.api.internal.CardReaderCreatePaymentInterfaceUseCase
import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.toConnectionError
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.propertyDelegateProvider

public class CardReaderPaymentInterface internal constructor(
    override val type: CardReaderInterfaceType,
    public val deviceId: DeviceId
) : PaymentInterface<CardReaderInterfaceType>, Parcelable {
    /**
     * The write order must match the read order in createFromParcel, or the two values would be
     * read into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
        dest.writeParcelable(deviceId, flags)
    }

    override fun describeContents(): Int = 0

    public object Factory : PaymentInterfaceProvider<CardReaderInterfaceType> {

        /**
         * The use case is supplied through the container's property delegate, looked up in the
         * Downwards direction.
         */
        private val useCase: CardReaderCreatePaymentInterfaceUseCase by CardReaderContainer.propertyDelegateProvider(
            CardReaderCreatePaymentInterfaceUseCase::class,
            "",
            Container.Direction.Downwards
        )

        override suspend fun createWith(paymentInterfaceType: CardReaderInterfaceType): Result<CardReaderPaymentInterface> {
            val result = useCase.createWith(
                paymentInterfaceType
            )
            // Connection failures are reported as their public connection error
            val cardReaderError = result.exceptionOrNull()
            // Only connection failures are mapped; successes and any other exceptions pass through
            // as the same Result.
            return if (cardReaderError is CardReaderConnectionException) {
                Result.failure(cardReaderError.toConnectionError())
            } else result
        }

    }

    public class Creator : Parcelable.Creator<CardReaderPaymentInterface> {
        override fun createFromParcel(parcel: Parcel): CardReaderPaymentInterface {
            // Each !! throws NullPointerException if the parcel holds null in that slot, so a null
            // type or device id fails here and not later.
            return CardReaderPaymentInterface(
                type = parcel.readParcelable(CardReaderPaymentInterface::class.java.classLoader)!!,
                deviceId = parcel.readParcelable(CardReaderPaymentInterface::class.java.classLoader)!!
            )
        }

        /**
         * Slots start as null, as the Parcelable.Creator contract allows.
         */
        override fun newArray(size: Int): Array<CardReaderPaymentInterface?> {
            return arrayOfNulls(size)
        }

    }

    public companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable framework looks
         * for it.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<CardReaderPaymentInterface> = Creator()
    }
}
