package com.cylanix.sportsbook.reactnative.sharebet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Utility for generating and copying bet preview images.
 *
 * 1. Preloading images into a Map<String, Bitmap> (synchronously before view creation).
 * 2. Creating a View with the BetPreview payload on MAIN thread.
 * 3. Applying preloaded images to the view immediately before rendering.
 * 4. Rendering the view to a Bitmap using draw(Canvas).
 * 5. Converting the Bitmap to a URI and copying to clipboard.
 */
object BetPreviewUtils {

    /** Render BetPreviewView on main thread. Called from Handler.post. */
    private fun renderPreviewOnMainThread(
        ref: Ref.ObjectRef<BetPreviewView?>,
        context: Context,
        themeMode: String,
        payload: BetPreviewPayload,
        imageCache: Map<String, Bitmap>,
        width: Int,
        latch: CountDownLatch,
    ) {
        // The finally releases the waiting caller even if building the view throws, so it is not
        // held for the full 5 s.
        try {
            val preview = BetPreviewView(context)
            // Stored before setup, so if a later step throws, the caller still gets this partly
            // set-up view.
            ref.element = preview
            preview.setThemeMode(themeMode)
            preview.setBetPreviewData(payload.toJsonString())

            // Apply preloaded images to ImageViews
            applyPreloadedImages(preview, imageCache)

            // Measure and layout
            val synchronousWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            // Width is fixed and height is UNSPECIFIED, so the view grows to fit all legs.
            val synchronousHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            preview.measure(synchronousWidth, synchronousHeight)
            // Laid out at its measured height so the bitmap created from measuredHeight matches.
            preview.layout(0, 0, width, preview.measuredHeight)
        } finally {
            latch.countDown()
        }
    }

    /** Get screen width respecting max constraints. */
    private fun getScreenWidth(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val scale = displayMetrics.density

        // 16 dp padding on each side. At density 2.0 and 1080 px width: 64 px padding, 2160 px
        // cap, result 1016 px.
        val defaultHorizontalPadding = (16 * 2 * scale).toInt()
        val maxRenderWidthDp = 540 * 2
        val maxRenderWidthPx = (maxRenderWidthDp * scale).toInt()

        // The padding only applies below the cap. The width can reach zero or less on a display
        // narrower than 32 dp.
        return minOf(screenWidth - defaultHorizontalPadding, maxRenderWidthPx)
    }

    /** Get system theme mode. */
    private fun getSystemThemeMode(context: Context): String {
        val isDark = (context.resources.configuration.uiMode and
            android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES
        return if (isDark) "DARK" else "LIGHT"
    }

    /** Preload images for bet preview. */
    private fun preloadImages(betPreview: BetPreviewPayload): Map<String, Bitmap> {
        val imageCache = ConcurrentHashMap<String, Bitmap>()
        val typesToLoad = mutableSetOf<String>()

        // 1. Leg logos
        for (leg in betPreview.legs) {
            // The set removes duplicate URLs, so a logo shared by legs is fetched once.
            leg.logoUrl?.let { typesToLoad.add(it) }
            leg.secondaryLogoUrl?.let { typesToLoad.add(it) }
        }

        // 2. Bet type specific logos
        val betType = betPreview.toBetType()
        if (betType is BetPreviewType.Bet.Sgp) {
            typesToLoad.add("https://assets.sportsbook.example/images/share-bet/sgp-logo.png")
        } else if (betType is BetPreviewType.Bet.SgpPlus) {
            typesToLoad.add("https://assets.sportsbook.example/images/share-bet/sgp-plus-logo.png")
            // An event with more than one leg also needs the SGP logo
            val selectionGroups = betPreview.legs.groupBy { it.eventId ?: "unknown" }
            // Legs with no eventId all fall into one "unknown" group, so two of them also add the
            // SGP logo.
            if (selectionGroups.any { it.value.size > 1 }) {
                typesToLoad.add("https://assets.sportsbook.example/images/share-bet/sgp-logo.png")
            }
        }

        // Skips creating a thread pool when there is nothing to fetch.
        if (typesToLoad.isEmpty()) return imageCache

        // Load images in parallel and wait for them
        val executor = Executors.newFixedThreadPool(4)
        // One count per URL. Each task counts down in its finally, even when the fetch fails.
        val latch = CountDownLatch(typesToLoad.size)
        val startTime = System.currentTimeMillis()
        val timeoutMs = 15000L

        for (url in typesToLoad) {
            executor.submit {
                try {
                    // Tasks that only start after the 15 s deadline skip their fetch.
                    if (System.currentTimeMillis() - startTime > timeoutMs) return@submit
                    val connection = URL(url).openConnection()
                    connection.connectTimeout = timeoutMs.toInt()
                    connection.readTimeout = timeoutMs.toInt()
                    val stream = connection.getInputStream()
                    val bitmap = stream.use { BitmapFactory.decodeStream(it) }
                    // decodeStream returns null for non-image data. A missing entry leaves that
                    // ImageView unchanged.
                    if (bitmap != null) {
                        imageCache[url] = bitmap
                    }
                    stream.close()
                } finally {
                    latch.countDown()
                }
            }
        }

        try {
            // Waits at most 15 s in total and returns whatever loaded. shutdownNow then interrupts
            // fetches still running.
            latch.await(timeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt()
        } finally {
            executor.shutdownNow()
        }

        return imageCache
    }

    /** Apply preloaded images to ImageView children. */
    private fun applyPreloadedImages(
        view: View,
        imageCache: Map<String, Bitmap>,
    ) {
        when (view) {
            is ImageView -> {
                // An ImageView is matched only when its tag is a String equal to a preloaded URL.
                val url = view.tag as? String
                if (url != null && imageCache.containsKey(url)) {
                    view.setImageBitmap(imageCache[url])
                }
            }
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    applyPreloadedImages(view.getChildAt(i), imageCache)
                }
            }
        }
    }

    /**
     * Generate a bet preview Bitmap using preload + main-thread BetPreviewView + draw(Canvas).
     */
    fun generateBetPreviewImage(
        context: Context,
        betPreview: BetPreviewPayload,
        themeMode: String?,
    ): Bitmap? {
        try {
            // 1. Preload images synchronously
            val imageCache = preloadImages(betPreview)

            // 2. Resolve theme and width
            val resolvedTheme = if (!themeMode.isNullOrEmpty()) themeMode.uppercase() else getSystemThemeMode(context)
            val width = getScreenWidth(context)

            // 3. Create and render BetPreviewView on main thread
            val latch = CountDownLatch(1)
            val previewRef = Ref.ObjectRef<BetPreviewView?>()

            // The view is built on the main thread while this thread blocks. Called from the main
            // thread, the post cannot run in time, the wait times out, and null is returned.
            Handler(Looper.getMainLooper()).post {
                renderPreviewOnMainThread(previewRef, context, resolvedTheme, betPreview, imageCache, width, latch)
            }
            // The await result is ignored. A timeout shows up as a null ref below.
            latch.await(5000, TimeUnit.MILLISECONDS)

            val preview = previewRef.element ?: return null

            // 4. Draw on Canvas
            val bitmap =
                Bitmap.createBitmap(
                    width,
                    preview.measuredHeight,
                    Bitmap.Config.ARGB_8888,
                )
            val canvas = Canvas(bitmap)
            // The fill goes first, so transparent parts of the view get a theme-matching
            // background.
            canvas.drawColor(if (resolvedTheme == "DARK") android.graphics.Color.BLACK else android.graphics.Color.WHITE)

            preview.draw(canvas)

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Copy a bet preview image to clipboard.
     */
    fun copyBetPreviewImage(
        context: Context,
        betPreview: BetPreviewPayload,
        themeMode: String?,
    ) {
        // Returns without copying when image generation fails.
        val bitmap = generateBetPreviewImage(context, betPreview, themeMode) ?: return

        try {
            // Save bitmap to cache directory
            val cachePath = File(context.cacheDir, "bet_previews")
            if (!cachePath.exists()) {
                cachePath.mkdirs()
            }
            // A timestamped name keeps repeated copies from overwriting each other.
            val file = File(cachePath, "bet_preview_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }

            // Get URI using FileProvider
            val authority = "${context.packageName}.fileprovider"
            // The authority and the bet_previews path must be declared for a FileProvider, or
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(context, authority, file)

            // Set to clipboard
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The resolver is used to look up the MIME type for the clip.
            val clip = ClipData.newUri(context.contentResolver, "Bet Preview", uri)
            clipboard.setPrimaryClip(clip)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Save a bet preview image to device storage.
     */
    fun saveBetPreviewImage(
        context: Context,
        betPreview: BetPreviewPayload,
        themeMode: String?,
    ) {
        val bitmap = generateBetPreviewImage(context, betPreview, themeMode) ?: return

        try {
            // Save to the app's external files directory
            val storagePath = File(context.getExternalFilesDir(null), "Pictures")
            if (!storagePath.exists()) {
                storagePath.mkdirs()
            }
            val filename = "bet_preview_${System.currentTimeMillis()}.png"
            val file = File(storagePath, filename)

            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
