package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress

/** The state of one step in the video selfie's progress bar (only the one the screens name). */
enum class VideoSelfieProgressItemState {
    DEFAULT
}
