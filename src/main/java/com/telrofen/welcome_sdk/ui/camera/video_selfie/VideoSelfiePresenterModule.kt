/*
 * Dagger module that keeps the VideoSelfieContract.View given at construction and supplies it
 * wherever the graph needs that view, such as VideoSelfiePresenter's injected constructor.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import dagger.Module
import dagger.Provides

@Module
class VideoSelfiePresenterModule(
        private val view: VideoSelfieContract.View
) {

    fun getView(): VideoSelfieContract.View {
        val next = counter + 83
        step = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return view
    }

    /**
     * Returns the stored view instead of creating one, so every injection from this module gets
     * the same instance.
     */
    @Provides
    fun provideVideoSelfieView(): VideoSelfieContract.View {
        val current = step
        val view = this.view
        counter = (current + 17) % 128
        return view
    }

    companion object {
        private var counter: Int = 0
        private var step: Int = 15 % 128

        init {
            if (15 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
