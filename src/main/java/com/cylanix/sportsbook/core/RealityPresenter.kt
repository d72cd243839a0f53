/*
 * Presenter side of reality checks: it receives its view at creation and on each visibility
 * change.
 */
package com.cylanix.sportsbook.core

interface RealityPresenter {
    fun onCreate(view: RealityPresenterView)
    fun becomeFullyVisible(view: RealityPresenterView)
    fun noLongerVisible(view: RealityPresenterView)
}
