package com.cylanix.android.realitycheck.client

/**
 * Implemented by the host app. Reality check prompts and API errors reach the app through it.
 */
interface IRealityCheckCallback {
    /**
     * @param title title of the reality check
     * @param message message of the reality check
     * @param dismissText to pass to the button on the dialog
     */
    fun onRealityCheckEvent(
        title : String,
        message : String,
        dismissText : String
    )

    /**
     * Callback for providing errors to the consumer
     */
    fun onRealityCheckError(error: RealityCheckAPIError)
}
