/*
 * Immutable image data for a runner: a required primary URL with a fixed default, plus optional
 * secondary image, placement, player card flag and jersey model.
 */
package com.cylanix.libs.sportsbookcomponents.runnerimage

data class RunnerImageModel(
    val primaryImageUrl: String = "https://assets.sportsbook.example/images/headshots/default.png",
    val secondaryImageUrl: String? = null,
    val secondaryPosition: SecondaryPosition = SecondaryPosition.SE,
    val isPlayerCardEnabled: Boolean? = false,
    val runnerJerseyModel: RunnerJerseyModel? = null,
)
