/*
 * Declares a suspending call that takes a MirivoCardReader and an optional list of MirivoProperty
 * values and returns a Boolean.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader

internal interface CardReaderUpdateConfigurationUseCase {
    suspend fun updateConfiguration(cardReader: MirivoCardReader, params: List<MirivoProperty>?): Boolean
}
