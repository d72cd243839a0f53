package com.cylanix.libs.sportsbookcomponents.runnerdetails

import androidx.annotation.Keep
import com.cylanix.libs.sportsbookcomponents.runnerimage.RunnerImageModel

/**
 * A model containing relevant data for displaying a RunnerDetailsView.
 *
 * @param runnerImage A model containing urls for displaying a transparent runner image within a RunnerDetailsView.
 * @param runnerLabel A model containing texts labeling the runner within a RunnerDetailsView.
 * @param hasPossession Whether or not an icon displaying color and line sport in possession is displayed.
 * @param isCompact Whether runner details are compact
 * @param addTouchOpacityEffectOnPress Whether a touch effect should be displayed
 * @param showCurrentScore Whether the Runner's score is currently being shown
 * @param scoreList A list of the text representations of the Runner's scores.
 * @param currentScoreWidth Current score width
 */
@Keep
data class RunnerDetailsModel(
    @get:Keep
    val runnerImage: RunnerImageModel?,
    @get:Keep
    val runnerLabel: RunnerLabelModel,
    @get:Keep
    val hasPossession: Boolean = false,
    @get:Keep
    val isCompact: Boolean = false,
    @get:Keep
    val addTouchOpacityEffectOnPress: Boolean = false,
    @get:Keep
    val showCurrentScore: Boolean = true,
    @get:Keep
    val scoreList: List<String>? = null,
    private val currentScoreWidth: Int = 20,
    @get:Keep
    val onRunnerDetailsPress: (() -> Unit)? = null
)
