package com.adyen.ipp.t2p.keymanagement

import com.adyen.ipp.api.internal.keymanagement.CombinedKeyLoadingUseCase

/**
 * Default implementation of [CombinedKeyLoadingUseCase].
 *
 * Delegates the complete key loading workflow to [repository].
 *
 * @property repository Repository for coordinating the entire key loading workflow.
 */
internal class CombinedKeyLoadingUseCaseImpl(
    private val repository: CombinedKeyProcessingRepository
) : CombinedKeyLoadingUseCase {

    /**
     * Each call runs the full registration and key loading workflow again; concurrent calls are
     * not merged or cached here.
     */
    override suspend operator fun invoke() = repository.loadKeys()
}
