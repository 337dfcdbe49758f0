/*
 * Declares an empty final class with no fields or methods.
 */
package com.adyen.ipp.cardreader;

public final class BlankHolder {}
