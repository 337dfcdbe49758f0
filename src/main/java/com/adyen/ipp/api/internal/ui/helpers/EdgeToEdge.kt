package com.adyen.ipp.api.internal.ui.helpers

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** Lets the SDK's screens draw behind the system bars. */
fun ComponentActivity.enableEdgeToEdgeMode() {
    enableEdgeToEdge()
}
