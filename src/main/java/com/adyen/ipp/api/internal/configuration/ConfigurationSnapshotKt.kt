/*
 * Reads a ConfigurationSnapshot: it looks up a COMMON-namespace resource by tag type and returns a
 * Result, and it reports offline support from safMaxPendingCaptures.
 */
@file:JvmName("ConfigurationSnapshotKt")

package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.configuration.model.ConfigurationTagNamespace
import com.adyen.ipp.configuration.model.ConfigurationTagType
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

internal fun ConfigurationSnapshot.getCommonConfig(type: ConfigurationTagType): Result<ConfigurationResourceTagItemModel, TransactionError> {
    // find keeps the first match, so if several COMMON entries share one type, the earliest one in
    // the list is used.
    val model = resources.find { it.type == type && it.namespace == ConfigurationTagNamespace.COMMON }
    return if (model == null) Err(TransactionError.MissingConfigError) else Ok(model)
}

internal fun ConfigurationSnapshot.isOfflineSupported(): Boolean {
    // Zero, which is the default when the field is absent, and any negative value both mean
    // offline is not supported.
    return safMaxPendingCaptures > 0
}
