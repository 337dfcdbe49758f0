/*
 * Appends the text and then the separator to the given builder, which is modified in place, and
 * returns the builder's entire content.
 */
package com.adyen.ipp.common;

public abstract class StringAppendUtils {
    public static String appendWithSeparator(StringBuilder builder, String text, char separator) {
        return builder.append(text).append(separator).toString();
    }
}
