package com.telrofen.welcome_sdk.ui.id_capture.event

/** Where the ID capture's request for the microphone stands (the states its callers name). */
enum class AudioPermissionState {
    GRANTED,
    DENIED,
    ACTIVE,
    STOPPED
}
