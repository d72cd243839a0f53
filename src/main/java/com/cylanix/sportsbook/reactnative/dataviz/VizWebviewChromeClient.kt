/*
 * Handles HTML fullscreen requests for the data-viz web view by swapping it for the supplied
 * fullscreen view on the window's decor view and back, reporting each switch to the use case. The
 * window, the web view and the current fullscreen view are held only through weak references, so a
 * step does nothing once its referent has been collected. It also grants protected-media access
 * when asked and supplies a blank poster bitmap for videos.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.widget.FrameLayout

import java.lang.ref.WeakReference

class VizWebviewChromeClient(
    private val useCase: DataVizWebviewUseCase,
    private var window: WeakReference<Window>?,
    private val webView: WeakReference<View>?,
) : WebChromeClient() {
    /**
     * The view most recently attached by onShowCustomView; hiding only makes it GONE, and it is
     * detached from the decor view when the next fullscreen view is shown.
     */
    private var fullscreen: WeakReference<View>? = null
    override fun getDefaultVideoPoster(): Bitmap? {
        // A new 10x10 ARGB bitmap with no drawn content is returned in place of the default poster
        // shown before a video plays.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onHideCustomView() {
        this.fullscreen?.get()?.apply {
            visibility = View.GONE
        }
        this.webView?.get()?.apply {
            visibility = View.VISIBLE
        }
        this.useCase.onFullscreen(false)
    }

    /**
     * If any requested resource is protected media, only protected media is granted; otherwise
     * the default handling applies.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        // A null request has no resources, so it falls through to the default handling.
        val requestedResources: Array<out String>? = request?.resources
        var permissionGranted = false
        if (requestedResources != null) {
            for (i in requestedResources.indices) {
                if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID == requestedResources[i]) {
                    permissionGranted = true
                    break
                }
            }
        }
        if (permissionGranted) {
            request?.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        } else {
            super.onPermissionRequest(request)
        }
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // If the window has been collected, nothing is swapped and the fullscreen callback is not
        // sent.
        this.window?.get()?.apply {
            this@VizWebviewChromeClient.webView?.get()?.apply {
                visibility = View.GONE
            }
            // Detaching any earlier fullscreen view first keeps at most one on the decor view.
            this@VizWebviewChromeClient.fullscreen?.get()?.let {
                decorView.let { it as FrameLayout }.removeView(it)
            }

            this@VizWebviewChromeClient.fullscreen = WeakReference(view)
            fullscreen?.get()?.apply {
                setBackgroundColor(Color.BLACK)
            }

            // Assumes the decor view is a FrameLayout; the cast throws otherwise.
            decorView.let { it as FrameLayout }
                .addView(fullscreen?.get(), FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            fullscreen?.get()?.apply {
                visibility = View.VISIBLE
            }

            this@VizWebviewChromeClient.useCase.onFullscreen(true)
        }
    }
}
