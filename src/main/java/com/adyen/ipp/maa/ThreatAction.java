/*
 * A method-free interface implemented by DismissAction and TypedAction.
 */
package com.adyen.ipp.maa;

public interface ThreatAction {
}
