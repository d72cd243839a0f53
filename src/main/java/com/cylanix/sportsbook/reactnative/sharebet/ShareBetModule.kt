/*
 * A React Native bridge that turns a bet, passed from JavaScript as a JSON string, into a preview
 * image and either copies it to the clipboard or saves it to photos. Each public method first
 * checks the string, then starts a coroutine on the main thread. The coroutine parses the string
 * into a payload, builds a BetPreviewView, and polls until the view's images have drawables or a
 * timeout passes. It then hands the payload and theme mode to BetPreviewUtils on the IO
 * dispatcher. Finally it resolves the promise, or rejects it with one of the companion error
 * codes.
 */
package com.cylanix.sportsbook.reactnative.sharebet

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

@Suppress("Unused")
class ShareBetModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * These codes go as the first argument to promise.reject, so JavaScript can tell the kinds of
     * failure apart by the code.
     */
    companion object {
        private const val MODULE_NAME = "ShareBetModule"
        private const val ERROR_INVALID_DATA = "INVALID_DATA"
        private const val ERROR_PARSING = "PARSING_ERROR"
        private const val ERROR_COPY = "COPY_ERROR"
        private const val ERROR_SAVE = "SAVE_ERROR"
        private const val ERROR_TIMEOUT = "TIMEOUT_ERROR"
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getName(): String = MODULE_NAME

    /**
     * A depth-first walk that returns false at the first ImageView whose drawable is still null.
     * Views that are not images count as loaded, and so does a ViewGroup with no children.
     */
    private fun checkImagesLoaded(view: View): Boolean {
        // Check if the view is an ImageView and if it has loaded its image
        if (view is ImageView && view.drawable == null) {
            return false
        }

        // Recursively check all child views
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (!checkImagesLoaded(view.getChildAt(i))) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Polls every 100 ms until checkImagesLoaded passes or timeoutMs of wall-clock time has
     * passed. With the default 1000 ms that makes about ten checks. A timeout throws nothing, so
     * the caller goes on with whatever images have loaded.
     */
    private suspend fun waitForAsyncImages(view: View, timeoutMs: Long = 1000) {
        val startTime = System.currentTimeMillis()

        while (System.currentTimeMillis() - startTime < timeoutMs) {
            // Force layout and measure
            withContext(Dispatchers.Main) {
                view.requestLayout()
                view.invalidate()
            }

            // Check if all images are loaded
            if (checkImagesLoaded(view)) {
                break
            }

            // Small delay before next check
            delay(100)
        }

        // Final layout update before capture
        withContext(Dispatchers.Main) {
            view.requestLayout()
            view.invalidate()
        }
    }

    @ReactMethod
    fun copyBetPreviewImage(betDataString: String?, themeMode: String?, promise: Promise) {
        // Null or empty input is rejected at once, before any coroutine starts.
        if (betDataString == null || betDataString.isEmpty()) {
            promise.reject(ERROR_INVALID_DATA, "Bet data is required")
            return
        }

        // Starts on Main because BetPreviewView is a view and is built inside this block.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Parse bet data using JSONObject
                val jsonBetData = JSONObject(betDataString)
                val betData = jsonBetData.toBetPreviewPayload()

                // Create and layout view on main thread
                val betPreviewView = BetPreviewView(reactApplicationContext).apply {
                    // The view gets the raw string, while BetPreviewUtils gets the parsed payload.
                    setBetPreviewData(betDataString)
                }

                // Wait for layout and images in a non-blocking way
                waitForAsyncImages(betPreviewView)

                // Capture and copy in IO dispatcher
                withContext(Dispatchers.IO) {
                    BetPreviewUtils.copyBetPreviewImage(
                        reactApplicationContext,
                        betData,
                        themeMode
                    )
                }

                promise.resolve("Image copied to clipboard successfully")

            } catch (e: Exception) {
                // Only JSONException maps to PARSING_ERROR. Any other exception, including one
                // from the helper, maps to COPY_ERROR.
                when (e) {
                    is JSONException -> promise.reject(ERROR_PARSING, "Failed to parse bet data: ${e.message}", e)
                    else -> promise.reject(ERROR_COPY, "Failed to copy image: ${e.message}", e)
                }
            }
        }
    }

    /**
     * Follows the same steps as copyBetPreviewImage, but calls the save helper and reports
     * failures as SAVE_ERROR.
     */
    @ReactMethod
    fun saveBetPreviewImage(betDataString: String?, themeMode: String?, promise: Promise) {
        if (betDataString == null || betDataString.isEmpty()) {
            promise.reject(ERROR_INVALID_DATA, "Bet data is required")
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Parse bet data using JSONObject
                val jsonBetData = JSONObject(betDataString)
                val betData = jsonBetData.toBetPreviewPayload()

                // Create and layout view on main thread
                val betPreviewView = BetPreviewView(reactApplicationContext).apply {
                    setBetPreviewData(betDataString)
                }

                // Wait for layout and images in a non-blocking way
                waitForAsyncImages(betPreviewView)

                // Capture and save in IO dispatcher
                withContext(Dispatchers.IO) {
                    BetPreviewUtils.saveBetPreviewImage(
                        reactApplicationContext,
                        betData,
                        themeMode
                    )
                }

                promise.resolve("Image saved to photos successfully")

            } catch (e: Exception) {
                // As in copyBetPreviewImage, a JSONException means a parse failure, and everything
                // else is reported as a save failure.
                when (e) {
                    is JSONException -> promise.reject(ERROR_PARSING, "Failed to parse bet data: ${e.message}", e)
                    else -> promise.reject(ERROR_SAVE, "Failed to save image: ${e.message}", e)
                }
            }
        }
    }
}
