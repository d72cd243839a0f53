package com.cylanix.libs.geolocationsdk.docs

/**
 * Model describing request to update the current solution params.
 *
 * @property solutionDoc the new solution to be processed
 */
data class UpdateSolutionParametersDoc(
    val solutionDoc: SolutionDoc
)
