package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * What a module's screen can ask of its activity: close the screen, or try to
 * quit the module (the user's quit, which may ask for confirmation first).
 */
class ActivityActionsHandler(
    val closeScreenAction: () -> Unit,
    val moduleQuitAttempt: () -> Unit
) {
    /** The close button's action, or null when the SDK's common config hides the close button. */
    fun closeButtonHandlerOrNull(): (() -> Unit)? =
        if (IncodeWelcome.getInstance().commonConfig?.isShowCloseButton == true) moduleQuitAttempt else null
}
