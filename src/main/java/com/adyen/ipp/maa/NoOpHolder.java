/*
 * An empty final class with only the default no-argument constructor.
 */
package com.adyen.ipp.maa;

public final class NoOpHolder {
}
