/*
 * Presenter whose three lifecycle callbacks all do nothing, so a view wired to it gets no
 * reality-check dialog calls from here.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.sportsbook.core.RealityPresenter
import com.cylanix.sportsbook.core.RealityPresenterView

class RealityCheckBridgePresenter : RealityPresenter {

    override fun onCreate(view: RealityPresenterView) {}
    override fun noLongerVisible(view: RealityPresenterView) {}
    override fun becomeFullyVisible(view: RealityPresenterView) {}
}
