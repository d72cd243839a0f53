package com.cylanix.sportsbook.behaviours

import androidx.fragment.app.DialogFragment
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.base.BaseActivity
import com.cylanix.sportsbook.core.updates.Updater
import com.cylanix.sportsbook.core.updates.UpdatesPresenter
import com.cylanix.sportsbook.updates.CheckForUpdatesEvent
import com.cylanix.sportsbook.updates.DeprecationUseCase
import com.cylanix.sportsbook.updates.ShowUpdateDialog
import com.cylanix.sportsbook.updates.StartDeprecationCheck
import com.cylanix.sportsbook.updates.StartUpdateEvent
import com.cylanix.sportsbook.updates.UpdatesHandleUseCase

/**
 * Shows a dialog when new versions of the application are available and starts the update when asked.
 */
class SelfUpdateBehaviourAdapter(
    private val bus: FutureEventBus,
    private val deprecationUseCase: DeprecationUseCase,
    private val updatesUseCase: UpdatesHandleUseCase,
    private val presenter: UpdatesPresenter,
    private val updater: Updater
) : FlavourUpdateBehaviourAdapter() {
    /**
     * Last dialog shown by the updater, kept so onPause can dismiss it.
     */
    private var dialog: DialogFragment? = null
    /**
     * Non-null only between onCreate and onDestroy. Bus events that arrive outside that window are
     * ignored.
     */
    private var activity: BaseActivity? = null

    init {
        // Subscribes at construction, so update events can arrive before any activity is attached.
        bus.register(this)
    }

    /**
     * Keep the current activity for showing dialogs and starting updates
     */
    override fun onCreate(activity: BaseActivity?) {
        super.onCreate(activity)
        this.activity = activity
    }

    /**
     * release the updater's view and forget the activity
     */
    override fun onDestroy(activity: BaseActivity?) {
        super.onDestroy(activity)
        // Runs before the activity reference is cleared, so the updater can release that same
        // activity's view.
        activity?.let { updater.onViewDestroyed(it) }
        this.activity = null
    }

    /**
     * check for a newer build and for the deprecation of this one whenever the screen starts
     */
    override fun onStart(activity: BaseActivity?) {
        super.onStart(activity)
        bus.post(CheckForUpdatesEvent)
        bus.post(StartDeprecationCheck)
    }

    /**
     * hide the dialog
     */
    override fun onPause(activity: BaseActivity?) {
        super.onPause(activity)
        // The reference is not cleared, so a later pause calls dismiss on the same dialog again.
        dialog?.dismiss()
    }

    /**
     * inform the presenter we are now in the foreground
     */
    override fun onResume(activity: BaseActivity?) {
        super.onResume(activity)
        presenter.onResume()
    }

    /**
     * When requested to show a dialog show it within the current activity instance
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: ShowUpdateDialog) {
        // The dialog is shown only while an activity is held. Otherwise the event is dropped.
        activity?.let { activity ->
            dialog = updater.showUpdateDialog(activity, event.versionName, event.changeLog)
        }
    }

    /**
     * Start the update process when instructed
     */
    @Subscribe(thread= ThreadType.Main)
    fun on(@Suppress("UNUSED_PARAMETER") ignored: StartUpdateEvent) {
        activity?.let { activity ->
            updater.startUpdate(activity, presenter)
            // Reported only after startUpdate has been called, and never when there is no
            // activity.
            presenter.updateStarted()
        }
    }
}
