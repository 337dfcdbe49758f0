/*
 * Declares an interface with no members, so an implementer takes on no methods.
 */
package com.adyen.ipp.common;

public interface ConfigChangeListener {
}
