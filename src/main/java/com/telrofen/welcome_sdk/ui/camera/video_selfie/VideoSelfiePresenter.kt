/*
 * Publishes each VideoSelfieResult to the videoSelfieBus of the singleton that
 * IncodeWelcome.getInstance() returns. It uses the two-argument publishResult from
 * BaseModulePresenter. The view arrives through the injected constructor and is passed to the base
 * class.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class VideoSelfiePresenter @Inject constructor(
    view: VideoSelfieContract.View
) : BaseModulePresenter(view), VideoSelfieContract.Presenter {

    override fun onDestroy() {
        val next = presenterCursor + 125
        presenterFlag = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun publishResult(result: VideoSelfieResult) {
        val next = presenterFlag + 119
        presenterCursor = next % 128
        if (next % 2 != 0) {
            publishResult(IncodeWelcome.getInstance().videoSelfieBus, result)
            throw NullPointerException()
        }
        publishResult(IncodeWelcome.getInstance().videoSelfieBus, result)
    }

    companion object {
        /**
         * Counters updated modulo 128 on each call; no result data passes through them.
         */
        private var presenterFlag: Int = 1
        private var presenterCursor: Int = 0
    }
}
