/*
 * Runs a three-step video selfie upload: joining the recorded clips into one file, asking the
 * repository for an upload URL, then uploading the file to that URL. Each step runs on an IO
 * thread and reports to the view on the main thread. `step` records the step that last started, so
 * a later uploadVideo call repeats that step rather than starting over. videoFile and
 * generatedVideoUrl carry data from one step to the next. The companion object builds log text at
 * run time through reflective methods that are looked up once and cached in a shared map.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.VideoUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import metadata.ResultPair
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

class VideoUploadPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: VideoUploadContract.View
) : VideoUploadContract.Presenter {

    /**
     * Holds every subscription the steps start; clear() disposes them but leaves the container
     * usable for later adds.
     */
    private val disposable = CompositeDisposable()
    /**
     * Null until a URL request succeeds; it is then passed to repository.uploadVideo.
     */
    private var generatedVideoUrl: String? = null
    /**
     * Set only when concatVideos succeeds; the metadata event and the upload both read it.
     */
    private var videoFile: File? = null

    /**
     * Moves forward at the start of each later step and never moves back, so a retry after a
     * failure repeats only the failed step.
     */
    private var step: VideoUploadStep = VideoUploadStep.CONCAT_VIDEOS

    /**
     * Counts only URL-request failures that are not connectivity errors; upload failures and
     * concat failures leave it unchanged.
     */
    private var retryCounter: Int = 0

    private val retryCount = 3

    /**
     * Negated before being passed to the metadata event, so the event receives whether audio is
     * on.
     */
    var isAudioDisabled: Boolean = false

    override fun onDestroy() {
        disposable.clear()
    }

    override fun publishResult(videoSelfieResult: VideoSelfieResult) {
        // The screen-closed event is sent before the result is posted to the video selfie bus.
        EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD, Modules.VIDEO_ONBOARDING)
        IncodeWelcome.getInstance().getVideoSelfieBus().apply {
            onNext(videoSelfieResult)
        }
    }

    override fun uploadVideo() {
        Timber.d(decode(null, null, "", 127 - (KeyEvent.getMaxKeyCode() shr 16)).intern() + step.name)
        // A successful step calls the next one directly, so a call made while step is
        // CONCAT_VIDEOS runs all three steps in a row.
        when (step) {
            VideoUploadStep.CONCAT_VIDEOS -> {
                concatVideos()
            }
            VideoUploadStep.GENERATE_VIDEO_SELFIE_URL -> {
                generateVideoSelfieUrl()
            }
            VideoUploadStep.UPLOAD_VIDEO_TO_URL -> {
                uploadVideoToUrl()
            }
        }
    }

    private fun concatVideos() {
        // A concat failure moves the view on with false at once, with no retry counting; step
        // stays CONCAT_VIDEOS.
        val observable = VideoUtils.concatVideos(repository).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable.add(
            observable.subscribe(
                {
                    // Stored before the URL request because that request's metadata event pairs
                    // this file with the response.
                    videoFile = it
                    generateVideoSelfieUrl()
                },
                {
                    sendVideoUploadErrorEvent(it)
                    view.startNextStep(false)
                    view.showError(false)
                }
            )
        )
    }

    private fun generateVideoSelfieUrl() {
        // Set before the request so that a failed request is repeated, not the concat, when
        // uploadVideo is called again.
        step = VideoUploadStep.GENERATE_VIDEO_SELFIE_URL

        val observable = repository.generateVideoSelfieUrl()
        disposable.add(
            observable.doOnNext {
                // Each emitted response is paired with the current video file for the metadata
                // event before the URL is stored.
                val response = ResultPair(videoFile, it)
                EventUtils.sendVideoUploadMetadataEvents(repository, response, !isAudioDisabled)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        generatedVideoUrl = it.url
                        uploadVideoToUrl()
                    },
                    {
                        // Connectivity errors only show the network message and do not count
                        // toward retryCount.
                        if (it is NoConnectivityException) {
                            showNoNetworkMessage()
                        } else {
                            sendVideoUploadErrorEvent(it)
                            retryCounter += 1
                            // With retryCount 3, the first two failures only show the error; the
                            // third also calls startNextStep(false) before showError.
                            if (retryCounter == retryCount) {
                                view.startNextStep(false)
                            }
                            view.showError()
                        }
                    }
                )
        )
    }

    private fun uploadVideoToUrl() {
        // Set first, so a failed upload is retried with the stored URL and file, without
        // requesting a new URL.
        step = VideoUploadStep.UPLOAD_VIDEO_TO_URL
        val observable = repository.uploadVideo(generatedVideoUrl, videoFile).toObservable()

        disposable.add(
            observable.doOnNext {
                // The uploaded event is sent only when the upload stream emits an item, before the
                // view is told of success.
                EventUtils.sendEvent(
                    repository,
                    Event.VIDEO_SELFIE_VIDEO_UPLOADED,
                    Modules.VIDEO_ONBOARDING,
                    repository.getCurrentScreenName()
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view.startNextStep(true)
                    },
                    {
                        // Upload failures are not counted, so the user can retry this step any
                        // number of times.
                        if (it is NoConnectivityException) {
                            showNoNetworkMessage()
                        } else {
                            sendVideoUploadErrorEvent(it)
                            view.showError()
                        }
                    }
                )
        )
    }

    private fun showNoNetworkMessage() {
        view.showNetworkError()
    }

    private fun sendVideoUploadErrorEvent(it: Throwable) {
        Timber.e(it)
        // The error event carries the current screen name and the full stack trace of the failure.
        EventUtils.sendEvent(
            repository,
            Event.VIDEO_SELFIE_VIDEO_UPLOAD_ERROR,
            Modules.VIDEO_ONBOARDING,
            hashMapOf(
                EventValues.SCREEN_NAME.value to repository.getCurrentScreenName().name,
                EventValues.ERROR_MESSAGE.value to it.stackTraceToString()
            )
        )
    }

    companion object {
        /**
         * Running differences that decodeName subtracts, one entry per character after the first.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Source characters that decode maps, one at a time, through a reflective method to build
         * its lookup table.
         */
        private val keyChars: CharArray = charArrayOf()
        /**
         * Passed through a reflective method to get the shift that decode subtracts from each
         * table entry.
         */
        private val keyOffset = 1317680289
        /**
         * With both flags true, decode always takes the bytes branch.
         */
        private val decodeBytes = true
        private val decodeChars = true

        // Failures of reflective calls surface as their cause when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Looks a method up once and keeps it in the shared cache under the given key.
        @Suppress("UNCHECKED_CAST")
        private fun cachedMethod(
            key: Int,
            owner: () -> Any?,
            name: () -> String,
            vararg parameterTypes: Class<*>
        ): Method {
            // The map is shared through CommonConfigBuilder; an integer key identifies each
            // method.
            val cache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
            var method = cache[key]
            if (method == null) {
                // owner and name are evaluated only on a cache miss, so the class and name are
                // resolved at most once per key while the entry stays in the map.
                method = (owner() as Class<*>).getMethod(name(), *parameterTypes)
                cache[key] = method
            }
            return method as Method
        }

        // Moves the cursor on to the next character through the cached method.
        private fun advance(cursor: DecodeCursor, owner: () -> Any?) {
            unwrapping {
                cachedMethod(-1362111163, owner, {
                    val b = nameBytes[1]
                    decodeName(b, b, b.toInt())
                }, Any::class.java, Any::class.java).invoke(null, cursor, cursor)
            }
        }

        // Decodes text from bytes, codes or chars with the translated key table, last character first.
        private fun decode(text: String?, codes: IntArray?, bytesText: String?, offset: Int): String {
            // ISO-8859-1 gives exactly one byte for each character from 0 to 255, so the byte
            // count equals the text length.
            val bytes = bytesText?.toByteArray(charset("ISO-8859-1"))
            val chars = text?.toCharArray()
            val cursor = DecodeCursor()
            val source = keyChars
            // The table has one entry per key character, each produced by invoking the cached
            // method with that character's code.
            val table = CharArray(source.size) { index ->
                unwrapping {
                    cachedMethod(74796453, {
                        CommonConfigBuilder.resolveClass(
                            41 - Drawable.resolveOpacity(0, 0),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            3611 - (KeyEvent.getMaxKeyCode() shr 16)
                        )
                    }, {
                        val b = nameBytes[1]
                        decodeName((b + 1).toByte(), b, b.toInt())
                    }, Int::class.javaPrimitiveType!!).invoke(null, source[index].code) as Char
                }
            }
            val shift = unwrapping {
                cachedMethod(1504177578, {
                    CommonConfigBuilder.resolveClass(
                        67 - View.MeasureSpec.getMode(0),
                        TextUtils.indexOf("", "", 0).toChar(),
                        1926 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    )
                }, {
                    val b = nameBytes[1]
                    decodeName(2, b, b.toInt())
                }, Int::class.javaPrimitiveType!!).invoke(null, keyOffset) as Int
            }
            if (decodeBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val index = cursor.index
                    // The input is read from its last element: with length 3, result[0] comes from
                    // bytes[2]. Bytes are signed, so offset must bring each byte plus offset into
                    // the table's range.
                    result[index] = (table[bytes[cursor.length - 1 - index] + offset].code - shift).toChar()
                    // The loop depends on advance to move cursor.index forward; it does not
                    // increment the index itself.
                    advance(cursor) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        CommonConfigBuilder.resolveClass(
                            33 - TextUtils.indexOf("", '0', 0),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            2647 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        )
                    }
                }
                return String(result)
            }
            if (!decodeChars) {
                // This branch reads int codes and increments the cursor directly instead of
                // through the reflective advance.
                cursor.length = codes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val index = cursor.index
                    result[index] = (table[codes[cursor.length - 1 - index] - offset].code - shift).toChar()
                    cursor.index = index + 1
                }
                return String(result)
            }
            // The char branch subtracts offset from each character code, where the bytes branch
            // adds it.
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val index = cursor.index
                result[index] = (table[chars[cursor.length - 1 - index].code - offset].code - shift).toChar()
                advance(cursor) {
                    CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34,
                        View.getDefaultSize(0, 0).toChar(),
                        2646 - TextUtils.indexOf("", "", 0)
                    )
                }
            }
            return String(result)
        }

        // Builds a method name from the running differences stored in nameBytes.
        private fun decodeName(first: Byte, second: Byte, third: Int): String {
            // Example: second -1, third -1 and first 0 give position 8, value 121 and lastIndex 4,
            // so five bytes are built from nameBytes[8] to nameBytes[11].
            var position = 4 - second * 4
            var value = 121 - first
            val lastIndex = -third * 4
            val result = ByteArray(1 + lastIndex)
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == lastIndex) {
                    // Each byte is masked to 0..255 so that it maps to a single character code of
                    // the same value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // Each following byte is the previous value minus the next stored difference; the
                // Int is cut to a byte when stored.
                value -= nameBytes[position]
                position++
            }
        }
    }
}
