package com.cylanix.sportsbook.updates

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.cylanix.arch.base.BaseActivity
import com.cylanix.sportsbook.core.updates.UpdatesPresenter
import com.cylanix.sportsbook.core.updates.Updater
import com.cylanix.sportsbook.updates.dialogs.DownloadDialogFragment
import com.cylanix.sportsbook.updates.dialogs.UpdateDialogFragment

/**
 * The self-distributed build's updater: offers the update in a dialog and downloads it through
 * [UpdaterService], showing the download dialog meanwhile.
 */
class SelfUpdater : Updater {
    private var downloadDialog: DialogFragment? = null

    override fun showUpdateDialog(activity: BaseActivity, versionName: String, changeLog: String): DialogFragment =
        UpdateDialogFragment.buildWith(versionName, changeLog).show(activity.supportFragmentManager)

    override fun startUpdate(activity: BaseActivity, presenter: UpdatesPresenter) {
        val location = UpdatesDocCache.instance.getUsableDoc()?.location ?: return
        activity.startService(Intent(activity, UpdaterService::class.java).putExtra("location", location))
        downloadDialog = DownloadDialogFragment().also { it.show(activity.supportFragmentManager, "DownloadTag") }
    }

    override fun onViewDestroyed(activity: BaseActivity) {
        downloadDialog = null
    }

    override fun serviceStopping() {
        // The download dialog stays up: it offers the install once the presenter has the file.
    }
}
