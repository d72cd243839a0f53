package com.cylanix.sportsbook.core.updates

import androidx.fragment.app.DialogFragment
import com.cylanix.arch.base.BaseActivity

/**
 * Offers and runs an update of the app.
 */
interface Updater {
    /**
     * Notifies the updater that its service is being stopped.
     */
    fun serviceStopping()
    fun showUpdateDialog(activity: BaseActivity, versionName: String, changeLog: String): DialogFragment
    fun startUpdate(activity: BaseActivity, presenter: UpdatesPresenter)
    fun onViewDestroyed(activity: BaseActivity)
}
