// Stand-in for the maker's camera library (com.telrofen.camera; no registry serves it; no camera here).
// The document analyzer reads each frame's luminance on a grid whose step is a 160th of the frame's
// longer side (at least one pixel): the document is what stands out from the frame's border; it is
// judged by brightness, size, position, glare and sharpness, then classified by its shape (an ID
// card is 85.6 x 54 mm, a passport page 125 x 88 mm).
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import android.graphics.Point
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max

class DocumentAnalyzer(
    private val idCaptureKit: IdCaptureKitAndroid,
    val config: Config = Config(),
) : FrameAnalyzer<DocumentAnalysisEvent> {

    /** Thresholds: brightness in 0..255, the others in 0..1 (widths as parts of the frame's width). */
    class Config(
        var lightMinThreshold: Float = 50f,
        var blurThreshold: Float = 0.6f,
        var glareThreshold: Float = 0.05f,
        var classificationThreshold: Float = 0.5f,
        var sideThreshold: Float = 0.5f,
        var iouThreshold: Float = 0.5f,
        var minDetectionWidth: Float = 0.4f,
        var maxDetectionWidth: Float = 0.98f,
    )

    override fun processBitmap(frame: Bitmap): DocumentAnalysisEvent {
        val step = max(1, max(frame.width, frame.height) / 160)
        val gw = frame.width / step
        val gh = frame.height / step
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val lum = FloatArray(gw * gh) { i ->
            val p = pixels[(i / gw) * step * frame.width + (i % gw) * step]
            0.299f * (p shr 16 and 0xff) + 0.587f * (p shr 8 and 0xff) + 0.114f * (p and 0xff)
        }
        val brightness = lum.average().toFloat()
        fun info(quad: Array<Point>? = null, width: Float? = null, blur: Float? = null, glare: Float? = null,
                 idScore: Float? = null, passportScore: Float? = null, vertical: Boolean = false) =
            CaptureInfo(brightness, blur, glare, quad, width, config.minDetectionWidth, config.maxDetectionWidth,
                idScore, passportScore, vertical)
        if (brightness < config.lightMinThreshold) return DocumentAnalysisEvent.TooDark(info())

        val border = (0 until gw).flatMap { listOf(lum[it], lum[(gh - 1) * gw + it]) } +
            (0 until gh).flatMap { listOf(lum[it * gw], lum[it * gw + gw - 1]) }
        val background = border.average().toFloat()
        var minX = gw; var minY = gh; var maxX = -1; var maxY = -1; var count = 0
        for (i in lum.indices) if (abs(lum[i] - background) > 40f) {
            val x = i % gw; val y = i / gw
            minX = minOf(minX, x); maxX = maxOf(maxX, x); minY = minOf(minY, y); maxY = maxOf(maxY, y); count++
        }
        if (count < lum.size / 100) return DocumentAnalysisEvent.NoDocumentDetected(info())
        val quad = arrayOf(Point(minX * step, minY * step), Point(maxX * step, minY * step),
            Point(maxX * step, maxY * step), Point(minX * step, maxY * step))
        val width = (maxX - minX + 1).toFloat() / gw
        if (minX == 0 || minY == 0 || maxX == gw - 1 || maxY == gh - 1 || width > config.maxDetectionWidth) {
            return DocumentAnalysisEvent.NotAligned(info(quad, width))
        }
        if (width < config.minDetectionWidth) return DocumentAnalysisEvent.NoDocumentDetected(info(quad, width))

        var bright = 0; var detail = 0f; var cells = 0
        for (y in minY + 1 until maxY) for (x in minX + 1 until maxX) {
            val c = lum[y * gw + x]
            if (c >= 250f) bright++
            detail += abs(4 * c - lum[y * gw + x - 1] - lum[y * gw + x + 1] - lum[(y - 1) * gw + x] - lum[(y + 1) * gw + x])
            cells++
        }
        val glare = bright.toFloat() / max(1, cells)
        val blur = 1f / (1f + detail / max(1, cells) / 4f)
        val docW = maxX - minX + 1; val docH = maxY - minY + 1
        val aspect = max(docW, docH).toFloat() / minOf(docW, docH)
        val idScore = exp(-((aspect - 85.6f / 54f) / 0.1f).let { it * it })
        val passportScore = exp(-((aspect - 125f / 88f) / 0.1f).let { it * it })
        val measured = info(quad, width, blur, glare, idScore, passportScore, docH > docW)
        return when {
            glare > config.glareThreshold -> DocumentAnalysisEvent.Glare(measured)
            blur > config.blurThreshold -> DocumentAnalysisEvent.Blur(measured)
            measured.score!! < config.classificationThreshold -> DocumentAnalysisEvent.BoundsDetected(measured)
            else -> DocumentAnalysisEvent.CaptureCandidateGenerated.CaptureSuccessfullyGenerated(measured, frame)
        }
    }
}
