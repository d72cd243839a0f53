package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class TutorialSelfiePresenterTest {

    /** The selfie tutorial screen, reduced to what it shows. */
    private class Screen : TutorialSelfieContract.View {
        val shown = mutableListOf<String>()
        override val context: Context get() = RuntimeEnvironment.getApplication()
        override val screenWidth = 1080
        override val screenHeight = 1920
        override val screenDensity = 2f
        override fun showNoNetworkMessage() {}
        override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {}
        override fun closeScreen() {}
        override fun showAgeAssuranceUI() { shown += "age assurance" }
        override fun showTutorialUI() { shown += "tutorial" }
    }

    @Test
    fun selfieTutorialShowsTheAgeAssuranceScreenOnlyWhenThatUxIsOn() {
        val screen = Screen()
        @Suppress("UNCHECKED_CAST")
        val view = TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory
            .create(TutorialSelfiePresenterModule(screen)) as Provider<TutorialSelfieContract.View>
        val presenter = TutorialSelfiePresenter_Factory.create(view).get() as TutorialSelfiePresenter

        presenter.setupUI(ageAssuranceUXEnabled = true)
        presenter.setupUI(ageAssuranceUXEnabled = false)

        assertEquals(listOf("age assurance", "tutorial"), screen.shown)
    }
}
