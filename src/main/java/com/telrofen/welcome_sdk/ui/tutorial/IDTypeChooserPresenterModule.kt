package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the ID type chooser presenter.
 */
@Module
class IDTypeChooserPresenterModule(private val view: IDTypeChooserContract.View) {

    /**
     * Returns the View held by this module.
     */
    val mView: IDTypeChooserContract.View
        get() {
            val i = marker
            // Marker is only read in this class and stays 113, so i1 is always 168; counter
            // becomes 40 and the even branch returns the view.
            val i1 = i + 55
            counter = i1 % 128
            val result: IDTypeChooserContract.View
            if (i1 % 2 != 0) {
                result = view
                // Throws ArithmeticException
                66 / 0
            } else {
                result = view
            }
            counter = (i + 49) % 128
            return result
        }

    /**
     * This method serves as a provider for returning the local mView property.
     * If the dagger process wants to provide a dependency, it checks this method if it can
     * find a dependency that matches the return type provided - in this case it searches for
     * [IDTypeChooserContract.View].
     * This is used by Dagger to provide dependency injection.
     */
    @Provides
    fun provideIDTypeChooserView(): IDTypeChooserContract.View {
        val i = marker
        val result = view
        // With marker at 113, i1 is 120, which is even, so counter becomes 120 and the view is
        // returned.
        val i1 = i + 7
        counter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var counter = 0

        /**
         * 113 % 128 is 113.
         */
        private var marker = 113 % 128
    }
}
