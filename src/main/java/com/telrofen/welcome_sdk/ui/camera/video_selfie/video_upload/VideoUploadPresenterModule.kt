/*
 * Dagger module that supplies the view given to its constructor to the dependency graph. Reading
 * the property and calling the provider both advance two companion counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import dagger.Module
import dagger.Provides

@Module
class VideoUploadPresenterModule(mView: VideoUploadContract.View) {
    val mView: VideoUploadContract.View = mView
        get() {
            sStep = (sIndex + 43) % 128
            val this0 = field
            val i1 = sStep + 55
            sIndex = i1 % 128
            if (i1 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return this0
        }

    /**
     * Dagger calls this provider. It gets the view through mViewField rather than the mView
     * getter, so the getter's counter updates do not run.
     */
    @Provides
    fun provideVideoUploadView(): VideoUploadContract.View {
        sIndex = (sStep + 9) % 128
        val this0 = this.mViewField()
        sStep = (sIndex + 95) % 128
        return this0
    }

    private fun mViewField(): VideoUploadContract.View = this::mView.getDelegateOrNull()?.let { throw IllegalStateException() } ?: backing

    /**
     * Set from the same constructor argument as mView, so both fields hold the same reference.
     */
    private val backing: VideoUploadContract.View = mView

    companion object {
        private var sStep = 1
        private var sIndex = 0

        init {
            // When the class loads, this sets sIndex to 118. The sum is even, so the branch below
            // never runs.
            val i = 1 + 117
            sIndex = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }
}
