/*
 * Applies a measure policy and resolved composition locals to the current Compose UI node, passing
 * each value to Updater.set_impl_2 with the matching ComposeUiNode setter.
 */
package com.adyen.ipp.cardreader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class LayoutNodeUpdater {
    public static void setLayoutNodeState(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        // The locals use their own Composer argument, which may differ from the one given the
        // measure policy.
        Updater.set_impl_2(localsComposer, compositionLocalMap, companion.getSetResolvedCompositionLocals());
    }
}
