/*
 * Contract for the presenter behind app updates. It tracks download progress and the downloaded
 * file's location, and it registers a download dialog. It also reacts on the main thread to events
 * that ask the user about regular updates, deprecation updates or deprecated packages.
 */
package com.cylanix.sportsbook.core.updates

import com.cylanix.sportsbook.updates.PromptDeprecatedPackageUninstalled
import com.cylanix.sportsbook.updates.PromptUserDeprecatedPackage
import com.cylanix.sportsbook.updates.PromptUserDeprecationUpdate
import com.cylanix.sportsbook.updates.PromptUserNewDeprecationUpdate
import com.cylanix.sportsbook.updates.PromptUserRegularUpdate

interface UpdatesPresenter {
    val progress: Int
    val downloadedFileLocation: String?
    fun registerDialog(dialog: DownloadDialogFragmentInterface)
    fun updateStarted()
    fun onResume()
    fun setProgress(percent: Int)

    fun setDownloadedFileLocation(location: String?)

    fun onEventMainThread(event: PromptUserRegularUpdate)
    fun onEventMainThread(event: PromptUserDeprecationUpdate)
    fun onEventMainThread(event: PromptUserNewDeprecationUpdate)
    fun onEventMainThread(ignore: PromptUserDeprecatedPackage)
    fun onEventMainThread(ignore: PromptDeprecatedPackageUninstalled)
}
