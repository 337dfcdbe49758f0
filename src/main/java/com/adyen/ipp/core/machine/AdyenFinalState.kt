/*
 * Marks an Adyen state as a library final state.
 */
package com.adyen.ipp.core.machine

import ru.nsk.kstatemachine.state.FinalState

public interface AdyenFinalState : AdyenState, FinalState
