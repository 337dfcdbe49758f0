package com.adyen.ipp.cardreader.mvi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A payment application on the card that the card holder can choose.
 */
@Parcelize
class Application : Parcelable
