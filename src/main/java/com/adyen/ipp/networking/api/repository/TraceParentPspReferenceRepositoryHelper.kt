package com.adyen.ipp.networking.api.repository

/**
 * Keeps the trace parent and PSP reference of the running transaction for the backend calls.
 */
interface TraceParentPspReferenceRepositoryHelper {
    /** Forgets them: a new transaction starts. */
    fun reset()
}
