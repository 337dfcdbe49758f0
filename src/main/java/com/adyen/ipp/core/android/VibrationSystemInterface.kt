/*
 * Pairs a vibrator interface that has no members with a default implementation that holds the
 * context.
 */
package com.adyen.ipp.core.android

import android.content.Context

/**
 * The device's vibrator.
 */
interface VibrationSystemInterface

internal class DefaultVibrationSystemInterface(private val context: Context) : VibrationSystemInterface
