/*
 * Common base type tying Adyen states to the library's State.
 */
package com.adyen.ipp.core.machine

import ru.nsk.kstatemachine.state.State

public interface AdyenState : State
