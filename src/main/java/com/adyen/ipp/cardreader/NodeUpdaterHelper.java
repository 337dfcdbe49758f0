/*
 * Passes the composite key hash with its ComposeUiNode setter, and the deactivated-node assertion,
 * to Updater, then returns ComposeUiNode's modifier setter so the caller can apply its modifier
 * next.
 */
package com.adyen.ipp.cardreader;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class NodeUpdaterHelper {
    public static Function2 initNodeUpdaters(ComposeUiNode.Companion companion, Composer composer, Integer compositeKeyHash, Composer deactivatedComposer) {
        Updater.init_impl_2(composer, compositeKeyHash, companion.getSetCompositeKeyHash());
        Updater.reconcile_impl(deactivatedComposer, companion.getApplyOnDeactivatedNodeAssertion());
        return companion.getSetModifier();
    }
}
