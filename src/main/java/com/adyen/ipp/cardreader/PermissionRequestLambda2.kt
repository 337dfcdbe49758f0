/*
 * Checks one permission and either runs the granted callback at once or launches the permission
 * request; the scope is unused.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package com.adyen.ipp.cardreader

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.CoroutineScope

internal class PermissionRequestLambda2(
    private val scaleLevel: PermissionState,
    private val onPermissionsGranted: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (scaleLevel.status.isGranted) {
            onPermissionsGranted()
        } else {
            // The callback is not called on this path, so it runs only if this is invoked again
            // after the grant.
            scaleLevel.launchPermissionRequest()
        }
    }
}
