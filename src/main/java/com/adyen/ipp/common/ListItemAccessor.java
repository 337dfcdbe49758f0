/*
 * Takes a Number as an index, reads that list element and always returns null; an out-of-range
 * index makes List.get throw IndexOutOfBoundsException.
 */
package com.adyen.ipp.common;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

public final class ListItemAccessor implements Function1 {
    public final List items;

    public ListItemAccessor(ImmutableList immutableList) {
        this.items = immutableList;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.items.get(index);
        return null;
    }
}
