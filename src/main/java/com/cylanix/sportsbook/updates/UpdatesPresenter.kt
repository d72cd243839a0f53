/*
 * Declares resume and pause hooks and a handler for PromptUserNewDeprecationUpdate events.
 */
package com.cylanix.sportsbook.updates

interface UpdatesPresenter {
    fun onResume()

    fun onEventMainThread(event: PromptUserNewDeprecationUpdate)
    fun onPause()

}
