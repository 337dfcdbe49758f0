/*
 * Renders one row of a lazy list for the Compose runtime. Given the item scope, an index, the
 * Composer and change flags, it fetches the SelectableItem at that index and draws a
 * SelectableCard. The card's click callback is a SelectionClickAction remembered across
 * recompositions. When the flags show nothing changed and the composer allows it, the row is
 * skipped instead.
 */
package com.adyen.ipp.common;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.adyen.ipp.ui.screens.ListSelectionScreenKt;
import com.adyen.ipp.ui.screens.SelectableItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlinx.collections.immutable.ImmutableList;

public final class SelectionListItemRenderer implements Function4 {
    public final List items;
    public final State selectionState;

    public SelectionListItemRenderer(ImmutableList immutableList, State state) {
        this.items = immutableList;
        this.selectionState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Fills the scope's change bits only when the caller left them unset: 4 if the scope
        // changed, 2 if not. The next check does the same for the index with 32 and 16.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Example: an unchanged scope (2) and index (16), with the caller's 128 bit set and the
        // low bit clear, give 146, so the first argument is false.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, intValue2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index comes from the lazy list and is used unchecked against items.
            SelectableItem selectableItem = (SelectableItem) this.items.get(intValue);
            composer.startReplaceGroup(-2124099150);
            // Bitwise | runs both changed calls every time. The remembered action is rebuilt when
            // either the state object or the item differs, or on first composition when nothing is
            // remembered yet.
            boolean changed = composer.changed((Object) this.selectionState) | composer.changed((Object) selectableItem);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SelectionClickAction(selectableItem, this.selectionState);
                composer.updateRememberedValue(rememberedValue);
            }
            ListSelectionScreenKt.SelectableCard(selectableItem, (Function0) rememberedValue, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
