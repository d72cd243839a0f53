package com.cylanix.libs.sportsbookcomponents.runnerlist

import com.cylanix.libs.sportsbookcomponents.runnerdetails.RunnerDetailsModel

/**
 * The runners of a RunnerListView, top to bottom, and the blurb shown under them (none when null).
 */
data class RunnerListModel(
    val items: List<RunnerDetailsModel>,
    val marketBlurb: MarketBlurb?,
)
