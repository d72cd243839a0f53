package com.telrofen.welcome_sdk.ui.camera.video_selfie

/** The steps of a video selfie that its progress bar shows (only the one the screens name). */
enum class VideoSelfieScanState {
    SELFIE
}
