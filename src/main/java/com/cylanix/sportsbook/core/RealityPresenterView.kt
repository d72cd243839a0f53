package com.cylanix.sportsbook.core

interface RealityPresenterView {
    fun dismissRealityCheckDialog()
    fun showFDRealityCheckDialog(title: String, timeInApp: Int, netGamblingProfit: Int, moreInfoUrl: String)
}
