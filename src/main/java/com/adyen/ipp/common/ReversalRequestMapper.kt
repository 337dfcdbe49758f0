package com.adyen.ipp.common

/** Maps a referenced refund into the reversal request sent on; used by the native handlers only. */
interface ReversalRequestMapper
