/*
 * File-level log tag with the same text as the class's companion TAG.
 */
@file:JvmName("DefaultCardReaderPinPreparationKt")

package com.adyen.ipp.cardreader.scrp.pinencryption

private const val TAG = "DefaultCardReaderPinPreparation"
