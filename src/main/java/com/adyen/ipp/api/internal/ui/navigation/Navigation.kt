package com.adyen.ipp.api.internal.ui.navigation

import androidx.navigation.NavHostController

/** A destination of an SDK navigation graph, reached by its [route]. */
interface Screen {
    val route: String
}

/**
 * Goes to [screen] as the new root: everything on the back stack is popped first, so back from
 * there leaves the graph.
 */
fun NavHostController.navigateToRoot(screen: Screen) {
    navigate(screen.route) {
        popUpTo(graph.id) {
            inclusive = true
        }
    }
}
