/*
 * Shows download progress for an app update and, once the file is ready, lets the user open it as
 * an APK install. On view creation the fragment registers itself with UpdatesPresenter, which then
 * drives it through setProgress and setIntentLocation. If the presenter already holds a downloaded
 * file location, the dialog opens straight in the complete state. Completion can also post a
 * notification, which is cancelled when the user starts the install.
 */
package com.cylanix.sportsbook.updates.dialogs

import android.content.Context
import android.content.Intent
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.crash.CrashLogger
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.core.tools.UriParser
import com.cylanix.sportsbook.core.updates.DownloadDialogFragmentInterface
import com.cylanix.sportsbook.core.updates.UpdatesPresenter
import com.cylanix.sportsbook.databinding.DialogDownloadUpdateBinding
import javax.inject.Inject

class DownloadDialogFragment : BaseDialogFragment(), DownloadDialogFragmentInterface {

    @Inject lateinit var updatesPresenter: UpdatesPresenter
    @Inject lateinit var uriParser: UriParser
    /**
     * Tag and id together identify the single download notification. The same pair is used to post
     * it and to cancel it, so a new post replaces the previous one.
     */
    private val notificationTag = "FD Sportsbook"
    private val notificationID = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps are ignored, so only the buttons close the dialog.
        isCancelable = false

        with(inflatedViewBinder as DialogDownloadUpdateBinding) {
            downloadDialogNegative.setOnClickListener { dismiss() }
            downloadDialogNeutral.setOnClickListener { dismiss() }
            downloadDialogTitle.setText(R.string.download_in_progress_title)
            downloadDialogPositive.setText(R.string.update_dialog_positive)
            downloadDialogProgressText.visibility = View.VISIBLE
            downloadDialogProgressBar.visibility = View.GONE

            updatesPresenter.registerDialog(this@DownloadDialogFragment)

            // A null location means the download is still running: the install button stays
            // disabled and the presenter's current progress is shown. Otherwise the complete state
            // is shown without posting a notification.
            if (updatesPresenter.downloadedFileLocation == null) {
                downloadDialogPositive.isEnabled = false
                setProgress(updatesPresenter.progress)
            } else {
                setIntentLocation(updatesPresenter.downloadedFileLocation!!, false)
            }
        }
    }

    /**
     * Switches the dialog to the complete state and wires the install button to open the file at
     * intentLocation. It posts a notification only when asked to and while the fragment is
     * attached.
     */
    override fun setIntentLocation(intentLocation: String, showNotification: Boolean) {
        with(inflatedViewBinder as DialogDownloadUpdateBinding?) {
            // `with` is inline, so this return leaves setIntentLocation itself: a null binding
            // skips the button setup and the notification alike.
            if (this == null) return

            downloadDialogPositive.isEnabled = true
            downloadDialogPositive.setOnClickListener {
                try {
                    val fileName = intentLocation
                    val fileUri = uriParser.parse(fileName)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
                    // On versions above M, read permission on the file URI is granted to whichever
                    // package resolves the install intent. If no activity resolves it,
                    // resolveActivity returns null and reading packageName throws into the catch
                    // below.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        val activity = activity
                        val pm = activity?.packageManager
                        if (pm != null) {
                            val resolvedIntentInfo = intent.resolveActivity(pm)
                            val packageName = resolvedIntentInfo.packageName
                            activity?.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                    }

                    (activity?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(notificationTag, notificationID)
                    // The notification is cancelled and the dialog dismissed before the installer
                    // is launched.
                    dismiss()
                    startActivity(intent)
                } catch (e: Exception) {
                    // Any failure while parsing, resolving or launching is logged as non-fatal. If
                    // it happens before dismiss(), the dialog stays open with the button still
                    // enabled.
                    CrashLogger.get().logNonFatalException(e)
                }
            }

            // The text and visibility changes run only while the fragment is attached; the click
            // listener above is set regardless.
            if (isAdded) {
                downloadDialogProgressText.setText(R.string.download_complete_dialog_message)
                downloadDialogProgressText.gravity = Gravity.START
                downloadDialogProgressBar.visibility = View.GONE
                downloadDialogPositive.visibility = View.VISIBLE
            }
        }

        if (showNotification && isAdded) {
            val activity = activity
            val activityClass = requireActivity().javaClass
            // Tapping the notification reopens the current activity class. SINGLE_TOP reuses an
            // instance already on top instead of stacking a new one.
            val resultIntent = Intent(activity, activityClass).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions; request
            // code 0 is fixed.
            val pendingIntent = PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE)

            // The app's notification channel, which the application creates at its start.
            val builder = NotificationCompat.Builder(activity as FragmentActivity, getString(R.string.channel_id))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.download_complete_dialog_title))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            (getActivity()?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.notify(notificationTag, notificationID, builder.build())
        }
    }

    /**
     * Ignored when the fragment is detached, has no context or has no binding. For example, a
     * progress of 42 sets the bar to 42 and formats 42 into the in-progress message.
     */
    override fun setProgress(progress: Int) {
        val context = context
        if (!isAdded || context == null) return

        with(inflatedViewBinder as DialogDownloadUpdateBinding?) {
            if (this == null) return
            downloadDialogProgressBar.visibility = View.VISIBLE
            // INVISIBLE keeps the install button's layout space, so the dialog does not resize
            // when setIntentLocation shows the button again.
            downloadDialogPositive.visibility = View.INVISIBLE

            // At 100 the bar and text keep their last values, leaving the final display to
            // setIntentLocation.
            if (progress != 100) {
                downloadDialogProgressBar.progress = progress
                downloadDialogProgressText.text =
                    context.getString(R.string.download_in_progress_dialog_message, progress)
            }
        }
    }

    override fun viewBinder(inflater: LayoutInflater) =
        DialogDownloadUpdateBinding.inflate(inflater)
}
