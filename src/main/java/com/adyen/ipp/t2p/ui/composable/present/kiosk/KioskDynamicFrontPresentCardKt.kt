/*
 * Builds lambdas that call the native card composables again with the arguments they were first
 * given. The lambdas take the shapes Compose uses for a restart scope and for BoxWithConstraints
 * content. The two restart builders differ only in how they pass the card position: either as raw
 * Float biases, or as BiasAlignment values plus a scale.
 */
package com.adyen.ipp.t2p.ui.composable.present.kiosk

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState
import valneren.Loader

// Loads the native library and binds this file's native methods.
private val nativeInit = run {
    // As a top-level property this runs when the file's class is first initialised, so the library
    // is loaded before any external function below can be called.
    System.loadLibrary("ipp_pttp")
    Loader.l(-1155044947)
}

/**
 * Each call of the returned lambda passes every captured argument unchanged and appends the
 * composer and changed flags it receives, so a recomposition repeats the first call.
 */
private fun restartDynamicCardFloat(showCard: Boolean, title: String, subtitle: String, hint: String, readingState: CardReadingState, xBias: Float, yBias: Float, onTap: () -> Unit, modifier: Modifier, changed: Int, defaults: Int): (Composer, Int) -> Unit? {
    return { composer, changed1 -> a(showCard, title, subtitle, hint, readingState, xBias, yBias, onTap, modifier, changed, defaults, composer, changed1) }
}

/**
 * The lambda takes the receiver scope first, matching a BoxWithConstraints content block; scope,
 * composer and changed are forwarded after the captured card arguments.
 */
private fun dynamicCardBoxContent(scale: Float, showCard: Boolean, title: String, subtitle: String, hint: String, readingState: CardReadingState, xBias: BiasAlignment, yBias: BiasAlignment, onTap: () -> Unit): (BoxWithConstraintsScope, Composer, Int) -> Unit? {
    return { scope, composer, changed -> a(scale, showCard, title, subtitle, hint, readingState, xBias, yBias, onTap, scope, composer, changed) }
}

/**
 * Like the Float builder, but the outer changed value is the only flag fixed when the lambda is
 * made, and no defaults mask is captured.
 */
private fun restartDynamicCardBias(showCard: Boolean, title: String, subtitle: String, hint: String, readingState: CardReadingState, xBias: BiasAlignment, yBias: BiasAlignment, scale: Float, onTap: () -> Unit, changed: Int): (Composer, Int) -> Unit? {
    return { composer, changed1 -> a(showCard, title, subtitle, hint, readingState, xBias, yBias, scale, onTap, changed, composer, changed1) }
}

external fun a(scale: Float, showCard: Boolean, title: String, subtitle: String, hint: String, readingState: CardReadingState, xBias: BiasAlignment, yBias: BiasAlignment, onTap: () -> Unit, scope: BoxWithConstraintsScope, composer: Composer, changed: Int): Unit?

external fun a(showCard: Boolean, title: String, subtitle: String, hint: String, readingState: CardReadingState, xBias: Float, yBias: Float, onTap: () -> Unit, modifier: Modifier, changed: Int, defaults: Int, composer: Composer, changed1: Int): Unit?

external fun a(showCard: Boolean, title: String, subtitle: String, hint: String, readingState: CardReadingState, xBias: BiasAlignment, yBias: BiasAlignment, scale: Float, onTap: () -> Unit, changed: Int, composer: Composer, changed1: Int): Unit?

external fun a(showCard: Boolean, title: String, subtitle: String, hint: String, readingState: CardReadingState, xBias: Float, yBias: Float, onTap: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaults: Int)

external fun a(showCard: Boolean, title: String, subtitle: String, hint: String, readingState: CardReadingState, xBias: BiasAlignment, yBias: BiasAlignment, scale: Float, onTap: () -> Unit, composer: Composer, changed: Int)
