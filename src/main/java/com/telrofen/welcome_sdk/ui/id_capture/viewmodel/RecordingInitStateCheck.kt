/*
 * Returns true for every screen recording init state except COMPLETED, and false only for
 * COMPLETED.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer

internal class RecordingInitStateCheck {
    suspend operator fun invoke(initState: ScreenRecordingInitializer.ScreenRecordingInitState) =
        initState != ScreenRecordingInitializer.ScreenRecordingInitState.COMPLETED
}
