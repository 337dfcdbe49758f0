package com.adyen.ipp.t2p.mvi

/** The Tap to Pay screen a state shows. */
enum class TapToPayScreen { LOADING, PRESENT, RESULT }
