/*
 * Suspend block that runs onGranted when every permission in the state is already granted.
 * Otherwise it starts the multiple-permission request and returns without waiting for the answer.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package com.adyen.ipp.cardreader

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.CoroutineScope

public class PermissionRequestLambda(
  @JvmField public val permissionsState: MultiplePermissionsState,
  @JvmField public val onGranted: () -> Any?
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    if (permissionsState.allPermissionsGranted) {
      onGranted.invoke();
    } else {
      permissionsState.launchMultiplePermissionRequest();
    }
  }
}
