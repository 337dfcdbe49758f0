package com.adyen.ipp.cardreader.domain

import com.github.michaelbull.result.Result

/**
 * What the configuration use cases give the device preparation: the reader properties to apply,
 * or the error that stopped the configuration.
 */
internal typealias TransactionMapperResult = Result<List<MirivoProperty>, IppCallbackError>
