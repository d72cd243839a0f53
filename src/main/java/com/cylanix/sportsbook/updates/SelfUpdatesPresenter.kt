package com.cylanix.sportsbook.updates

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.core.updates.DownloadDialogFragmentInterface
import com.cylanix.sportsbook.core.updates.UpdatesPresenter

/**
 * Turns the update and deprecation findings into the dialogs to show, and keeps the state of a
 * running download for the download dialog.
 */
class SelfUpdatesPresenter(private val eventBus: FutureEventBus) : UpdatesPresenter {
    private var dialog: DownloadDialogFragmentInterface? = null

    override var progress: Int = 0
        private set
    override var downloadedFileLocation: String? = null
        private set

    init {
        eventBus.register(this)
    }

    override fun setProgress(percent: Int) {
        progress = percent
        dialog?.setProgress(percent)
    }

    override fun setDownloadedFileLocation(location: String?) {
        downloadedFileLocation = location
        location?.let { dialog?.setIntentLocation(it, true) }
    }

    override fun registerDialog(dialog: DownloadDialogFragmentInterface) {
        this.dialog = dialog
    }

    override fun updateStarted() {
        progress = 0
        downloadedFileLocation = null
    }

    override fun onResume() {
        downloadedFileLocation?.let { dialog?.setIntentLocation(it, false) }
    }

    @Subscribe(thread = ThreadType.Main)
    override fun onEventMainThread(event: PromptUserRegularUpdate) {
        eventBus.removeStickyEvent(PromptUserRegularUpdate::class.java)
        eventBus.post(ShowUpdateDialog(event.updatesDoc.versionName, event.updatesDoc.changeLog))
    }

    @Subscribe(thread = ThreadType.Main)
    override fun onEventMainThread(event: PromptUserDeprecationUpdate) {
        eventBus.removeStickyEvent(PromptUserDeprecationUpdate::class.java)
        eventBus.post(PromptDeprecatedDialog(event.forceUpgrade))
    }

    @Subscribe(thread = ThreadType.Main)
    override fun onEventMainThread(event: PromptUserNewDeprecationUpdate) {
        eventBus.post(PromptNewDeprecatedDialog(event.deprecationDoc))
    }

    @Subscribe(thread = ThreadType.Main)
    override fun onEventMainThread(ignore: PromptUserDeprecatedPackage) {
        eventBus.post(PromptUserDeprecatedPackageDialog)
    }

    @Subscribe(thread = ThreadType.Main)
    override fun onEventMainThread(ignore: PromptDeprecatedPackageUninstalled) {
        eventBus.post(PromptDeprecatedPackageUninstalledDialog)
    }
}
