/*
 * Shows the accept-video-selfie screen and reports its outcome on IncodeWelcome's
 * acceptVideoSelfieBus. Tapping continue publishes SUCCESS and finishes the activity. Pressing
 * back publishes USER_CANCELLED and then runs the default back handling.
 */
package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAcceptVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

class AcceptVideoSelfieActivity : BaseActivity() {

    override val screenName: ScreenName = ScreenName.ACCEPT_VIDEO_SELFIE
    override val module: Modules = Modules.ACCEPT_VIDEO_SELFIE

    private lateinit var binding: OnboardSdkActivityAcceptVideoSelfieBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        // The binding must be inflated and set as the content view before the button listener is
        // attached, because the listener is reached through it.
        binding = OnboardSdkActivityAcceptVideoSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnContinue.setOnClickListener {
            it.preventDoubleClick()
            onSuccess()
        }
    }

    override fun onBackPressed() {
        // The cancel result is published before super.onBackPressed so subscribers get it before
        // the activity closes.
        IncodeWelcome.instance.acceptVideoSelfieBus.onNext(AcceptVideoSelfieResult(ResultCode.USER_CANCELLED))
        super.onBackPressed()
    }

    private fun onSuccess() {
        // Publishing before finish() means the bus gets exactly one result for this tap.
        IncodeWelcome.instance.acceptVideoSelfieBus.onNext(AcceptVideoSelfieResult(ResultCode.SUCCESS))
        finish()
    }
}
