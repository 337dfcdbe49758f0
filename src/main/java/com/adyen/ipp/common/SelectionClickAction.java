/*
 * Zero-argument callback for one SelectableItem. Each call reads the current value of the State,
 * treats it as a one-argument function and passes the item to it, so the callback used is whatever
 * the state holds at click time.
 */
package com.adyen.ipp.common;

import androidx.compose.runtime.State;

import com.adyen.ipp.ui.screens.SelectableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionClickAction implements Function0 {
    public final SelectableItem item;
    public final State selectionState;

    public SelectionClickAction(SelectableItem selectableItem, State state) {
        this.item = selectableItem;
        this.selectionState = state;
    }

    @Override
    public final Object invoke() {
        ((Function1) this.selectionState.getValue()).invoke(this.item);
        // Returns Unit whatever the callback returned.
        return Unit.INSTANCE;
    }
}
