package com.adyen.ipp.networking.api.data

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper

/**
 * Base of the Ktor POS APIs, built with their logger and trace-parent helper. The request helpers
 * the configuration API calls on it (endpoint, headers, request runners) are not written: none of
 * their callers shows the hosts or headers they set.
 */
abstract class KtorPosApi(
    logger: Logger,
    traceParentPspReferenceRepositoryHelper: TraceParentPspReferenceRepositoryHelper,
)
