package com.adyen.ipp.cardreader.domain

/**
 * What preparing a reader for a transaction gives: success, or the failure that stopped it.
 */
internal typealias ProcessResult = Result<Unit>
