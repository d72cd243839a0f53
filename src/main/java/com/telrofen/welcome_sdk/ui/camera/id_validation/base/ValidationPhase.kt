package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/** The capture step of the ID/document validation screens (the steps their callers name). */
enum class ValidationPhase {
    SCAN_ID_FRONT,
    SCAN_ID_BACK,
    SCAN_PASSPORT,
    SCAN_DOCUMENT
}
