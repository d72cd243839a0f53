/*
 * Builds the on-screen frame for the ID card once the frame's screen rectangle is known. When
 * invoked with that rectangle, it draws a rounded-rect hole in the overlay and shows the frame
 * view. It then turns the view's bounds into a FacePositionConstraint in layout coordinates, using
 * the fragment's camera preview scale, offsets and layout scale. Last, it asks the fragment to
 * show its custom UI and stores the constraint on the fragment.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import kotlin.jvm.internal.Lambda

/**
 * A one-argument Kotlin lambda taking a Rect, so it fits where a (Rect) -> Unit callback is
 * expected, such as NextLayoutListener's callback.
 */
internal class IdFrameVisibleLambda(private val binding: OnboardSdkFragmentVideoRecordingBinding, private val fragment: VideoRecordingFragment, private val view: View) : Lambda<Unit>(1), (Rect) -> Unit {
    override fun invoke(it: Rect) {
        // passCount and passSeed live in the companion, so every instance advances the same
        // counters modulo 128.
        val entry = passSeed + 29
        passCount = entry % 128
        val entryParity = entry % 2
        // The corner radius is read as a float dimension and truncated to whole pixels by toInt().
        binding.overlayView.setRoundedRect(it, fragment.resources.getDimension(ResourceIds.dimen.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius).toInt())
        binding.overlayView.setMode(OverlayWithHoleImageView.Mode.ROUNDED_RECT)
        binding.overlayView.visibility = View.VISIBLE
        view.visibility = View.VISIBLE
        // The constraint starts from the view's own bounds, which are in its parent's coordinates,
        // not from the incoming Rect.
        FacePositionConstraint(view.left, view.top, view.right, view.bottom).apply {
                val preview: CameraPreview? = fragment.mPreview
                val cameraScale: Float
                // With no preview the scale stays 1.0, so the next scaling step leaves the box
                // unchanged.
                if (preview != null) {
                    cameraScale = preview.cameraScale
                    passSeed = (passCount + 11) % 128
                } else {
                    cameraScale = 1.0f
                }
                // Undoes the camera zoom: a cameraScale of 2.0 gives a factor of 0.5, shrinking
                // the box around a vertical bias of 0.5.
                scaleWithVerticalBias(1.0f / cameraScale, 0.5f)
                offsetBy(-fragment.previewOffsetX, -fragment.previewOffsetY)
                // Shifting happens before this scale, so the preview offsets are applied in
                // unscaled units; swapping the two steps would scale the offsets as well.
                scaleFromOrigin(fragment.previewToLayoutScale)
                fragment.showCustomUiElementsThatDoNotOverlap(binding, view)
                // The fragment keeps this finished constraint.
                fragment.positionConstraint = this
        }
        val exit = passCount + 99
        passSeed = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        if (entryParity != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var passCount = 0

        private var passSeed = 1
    }
}
