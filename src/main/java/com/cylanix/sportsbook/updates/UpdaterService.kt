/*
 * Downloads an update package through the system DownloadManager when started with a "location"
 * extra. It reports progress to the injected presenter by polling every 50 ms. On a successful
 * completion broadcast it passes the file's URI to the presenter, notifies the updater and stops
 * itself. onStartCommand registers the completion receiver once, then enqueues the request.
 * downloadId and downloadManager are set by startUpdateDownload and read by the receiver, progress
 * and isDownloadActive. onDestroy cancels pending polls and unregisters the receiver.
 */
package com.cylanix.sportsbook.updates

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import com.cylanix.crash.CrashLogger
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.core.tools.UriParser
import com.cylanix.sportsbook.core.updates.Updater
import com.cylanix.sportsbook.core.updates.UpdatesPresenter
import dagger.android.DaggerService
import javax.inject.Inject

@SuppressLint("Registered")
class UpdaterService : DaggerService() {

    @Inject
    lateinit var uriParser: UriParser

    /**
     * Zero means nothing has been enqueued yet, and progress reports 0 in that state; each new
     * start overwrites it, so only the latest download is tracked.
     */
    private var downloadId: Long = 0
    /**
     * Assigned in startUpdateDownload; the receiver dereferences it with !!, while progress and
     * isDownloadActive treat null as having no download.
     */
    private var downloadManager: DownloadManager? = null
    private var receiver: UpdateDownloadReceiver? = null
    private val handler = Handler()
    @Inject
    @JvmField
    var updatesPresenter: UpdatesPresenter? = null
    @Inject
    @JvmField
    var updater: Updater? = null

    inner class UpdaterBinder : Binder()

    /**
     * Returned from onBind; it adds nothing beyond Binder itself.
     */
    private val mBinder = UpdaterBinder()

    private inner class UpdateDownloadReceiver : BroadcastReceiver() {

        /**
         * Narrows the query to the row for downloadId and moves to it; the caller must check the
         * count and close the cursor.
         */
        private fun filterDownloads(): Cursor {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            val cursor = downloadManager!!.query(query)
            cursor.moveToFirst()
            return cursor
        }

        private fun getColumnInt(downloadRequest: Cursor, columnName: String): Int {
            return downloadRequest.getInt(downloadRequest.getColumnIndex(columnName))
        }

        /**
         * ACTION_DOWNLOAD_COMPLETE is broadcast for every download, so the status is looked up by
         * our downloadId rather than read from the intent; with no matching row nothing happens.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val downloadRequest = filterDownloads()
            if (downloadRequest.count == 0) {
                downloadRequest.close()
                return
            }
            val downloadStatus = getColumnInt(downloadRequest, DownloadManager.COLUMN_STATUS)
            downloadRequest.close()

            // Only success stops the service; on failure the receiver does nothing and the polling
            // loop ends through isDownloadActive.
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                if (updatesPresenter != null) {
                    updatesPresenter!!.setDownloadedFileLocation(downloadManager!!.getUriForDownloadedFile(downloadId).toString())
                }
                if (updater != null) {
                    updater!!.serviceStopping()
                }
                // stopSelf leads to onDestroy, which clears the poll and unregisters this
                // receiver.
                this@UpdaterService.stopSelf()
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun setupReceiver() {
        // Repeated onStartCommand calls would otherwise register a second receiver for the same
        // broadcast.
        if (receiver != null) {
            return
        }
        receiver = UpdateDownloadReceiver()
        // On Android 14+ with a matching target SDK, dynamic registration needs an explicit export
        // flag. Exported lets the DownloadManager broadcast, sent from another process, reach this
        // receiver.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) &&
            applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    private fun startUpdateDownload(location: String?) {
        downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // If the location is null or can't be parsed, nothing is enqueued and no polling starts.
        val androidUri = uriParser.parse(location)

        if (androidUri != null) {
            val request = DownloadManager.Request(androidUri)
            // The download is hidden from the Downloads UI, shows a titled notification and is
            // typed as an APK.
            request.setVisibleInDownloadsUi(false)
            request.setTitle(getString(R.string.download_in_progress_notification_title))
            request.setMimeType("application/vnd.android.package-archive")

            if (downloadManager != null) {
                // The returned id is what the receiver, progress and isDownloadActive filter on.
                downloadId = downloadManager!!.enqueue(request)

                // Polls the download progress until it reaches 100% or the download ends
                handler.post(
                    object : Runnable {
                        override fun run() {
                            // Read once, so the value shown and the stop check agree.
                            val current = progress
                            if (updatesPresenter != null) {
                                updatesPresenter!!.setProgress(current)
                            }
                            if (current != 100 && isDownloadActive()) {
                                // Reschedules the same Runnable; the chain ends at 100 or once the
                                // download row is missing or failed.
                                handler.postDelayed(this, 50)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Percentage of bytes received over total size. For example, 2,500,000 of 10,000,000 bytes
     * gives 25.0, which becomes 25. An unknown size of -1 gives 0. toInt truncates, so 99.9
     * reports 99 and polling continues. Returns 0 when there is no id, no manager or no row.
     */
    @get:SuppressLint("Range")
    val progress: Int
        get() {
            if (downloadId != 0L) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)

                val downloadManager = downloadManager
                val cursor = downloadManager?.query(query)

                if (cursor != null && cursor.moveToFirst()) {
                    val totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    val bytesSoFarIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)

                    val total = cursor.getInt(totalSizeIndex).toLong()
                    val bytesSoFar = cursor.getInt(bytesSoFarIndex).toLong()
                    val progress = if (total != -1L) bytesSoFar * 100.00 / total else 0.0

                    // The cursor is closed on both the found and the not-found paths.
                    cursor.close()
                    return progress.toInt()
                }
                cursor?.close()
            }
            return 0
        }

    @SuppressLint("Range")
    private fun isDownloadActive(): Boolean {
        // Every status except STATUS_FAILED counts as active, including pending, paused and
        // successful. A null manager or a missing row returns false.
        val cursor = downloadManager?.query(DownloadManager.Query().setFilterById(downloadId)) ?: return false
        val active = cursor.moveToFirst() &&
            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED
        cursor.close()
        return active
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    override fun onDestroy() {
        // A null token removes every pending poll, so the Runnable cannot run after the service is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that isn't
            // registered; that is logged as non-fatal instead of crashing.
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            CrashLogger.logNonFatalException(e)
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val location = intent.getStringExtra("location")
        setupReceiver()
        startUpdateDownload(location)
        // If the process is killed, the system restarts the service with the last intent, so the
        // download is enqueued again from the same location.
        return START_REDELIVER_INTENT
    }
}
