package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the tutorial presenter.
 */
@Module
class TutorialPresenterModule(private val view: TutorialContract.View) {

    /**
     * Returns the View held by this module.
     */
    val mView: TutorialContract.View
        get() {
            var i = marker
            // Marker is only read in this class and stays 47, so i1 is 88 and is even, and counter
            // becomes 88.
            val i1 = i + 41
            counter = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            val result = view
            // Then i is 118, also even, so the view is returned with counter at 118.
            i += 71
            counter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

    /**
     * This method serves as a provider for returning the local mView property.
     * If the dagger process wants to provide a dependency, it checks this method if it can
     * find a dependency that matches the return type provided - in this case it searches for
     * [TutorialContract.View].
     * This is used by Dagger to provide dependency injection.
     */
    @Provides
    fun provideTutorialPresenterView(): TutorialContract.View {
        val i = marker
        val result = view
        // 47 + 69 gives 116 for counter.
        counter = (i + 69) % 128
        return result
    }

    companion object {
        private var counter = 0

        private var marker = 47 % 128
    }
}
