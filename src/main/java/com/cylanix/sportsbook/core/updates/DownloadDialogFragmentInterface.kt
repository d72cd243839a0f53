package com.cylanix.sportsbook.core.updates

/**
 * Contract the download dialog fulfils: it shows progress and where the APK is stored.
 */
interface DownloadDialogFragmentInterface {
    /**
     * Sets the download percent on the UI component
     */
    fun setProgress(percent: Int)

    /**
     * Sets the string that will inform the user which persistent location their APK is stored in
     */
    fun setIntentLocation(location: String, userFriendly: Boolean)
}
