package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding

import kotlinx.coroutines.delay

// Shows the recording permission intro for three seconds, then moves on.
internal suspend fun VideoRecordingFragment.recordingPermissionIntroJob(
    binding: OnboardSdkFragmentVideoRecordingBinding
) {

    delay(3000)

    proceedAfterRecordingPermissionIntro(binding)
}
