package com.cylanix.libs.sportsbookcomponents.runnerdetails

import androidx.annotation.Keep

/**
 * A text labeling a runner within a RunnerDetailsView.
 *
 * @param ranking The current ranking for a runner, will be shown before the main label if not null or empty.
 * @param mainLabel The most relevant string name that describes a runner (such as a Team's name).
 * @param subLabel A less relevant string name that describes a runner (such as a Team's sport type).
 */
@Keep
data class RunnerLabelModel(
    @get:Keep
    val ranking: String?,
    @get:Keep
    val mainLabel: String,
    @get:Keep
    val subLabel: String?
)
