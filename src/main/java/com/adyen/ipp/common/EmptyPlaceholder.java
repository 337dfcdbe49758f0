/*
 * Declares a final class that has no fields and no methods of its own.
 */
package com.adyen.ipp.common;

public final class EmptyPlaceholder {
}
