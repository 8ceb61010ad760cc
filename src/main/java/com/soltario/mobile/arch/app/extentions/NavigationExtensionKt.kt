package com.soltario.mobile.arch.app.extentions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph

fun NavController.navigateSafely(directions: NavDirections) {
    val currentNode = currentDestination ?: graph
    // Returns quietly when the action is unknown from here, avoiding an exception on double
    // navigation.
    val action = currentNode.getAction(directions.actionId) ?: return

    // Obtenemos el destino
    val destinationId = action.destinationId

    // Inicamos el destino correcto, sino es un navigation resolve directamente en destino
    val destinationNode = graph.findNode(destinationId)
    // A nested graph resolves to its start destination, which is where the user would land.
    val resolvedDestinationId = if (destinationNode is NavGraph) {
        destinationNode.startDestinationId
    } else {
        destinationId
    }

    // Skips navigating when already on the target, so the destination is not stacked twice.
    if (currentDestination?.id != resolvedDestinationId) {
        navigate(directions);
    }
}
