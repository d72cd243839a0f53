/*
 * Implements UpdatesPresenter with every callback left empty, so deprecation-update events, pause
 * and resume have no effect.
 */
package com.cylanix.sportsbook.updates

class VoidUpdatesPresenter : UpdatesPresenter {
    override fun onEventMainThread(event: PromptUserNewDeprecationUpdate) {
        // Nothing.
    }

    override fun onPause() {
        // Nothing.
    }

    override fun onResume() {
        // Nothing.
    }
}
