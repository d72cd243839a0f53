/*
 * FrameLayout that shows a CameraX preview in a SurfaceView and runs BarcodeAnalyzer on frames.
 * Accepted barcodes go to React as onDispatchToReact events. Construction starts the camera at
 * once. The first accepted barcode unbinds all use cases, and a restartScanning action binds a
 * fresh preview and analyzer. The camera provider future and the single-thread executor are shared
 * across these steps; release unbinds the camera and shuts the executor down.
 */
package com.sollezo

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executors

class MBRView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
):
    FrameLayout(context, attrs) {

    /**
     * The event name must match the one MBRViewManager exports as a bubbling event.
     */
    private val dispatchToReact = BridgeEvents.eventDispatcher(this, "onDispatchToReact")

    /**
     * The context must be a ContextWrapper whose base is a LifecycleOwner. Otherwise the casts
     * here and in startCamera throw ClassCastException.
     */
    private val activityContext = (context as ContextWrapper).baseContext
    /**
     * The provider listener runs on the main thread, which CameraX requires for bindToLifecycle.
     */
    private val mainExecutor = ContextCompat.getMainExecutor(activityContext)
    /**
     * Runs analyzer and surface callbacks one at a time, off the main thread. release shuts it
     * down.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    private val surfaceView: SurfaceView
    private var cameraProviderFuture : ListenableFuture<ProcessCameraProvider>

    init {
        LayoutInflater.from(context).inflate(R.layout.mbr_view, this, true)

        surfaceView = findViewById<SurfaceView>(R.id.surface_view)!!
        cameraProviderFuture = ProcessCameraProvider.getInstance(this.activityContext)

        startCamera()
    }

    private fun startCamera() {
        // Each call adds a new listener that redoes the whole setup. If the future is already
        // complete, the listener still runs, on the main executor.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // Unbind use cases before rebinding
            cameraProvider.unbindAll()

            val lifecycleOwner = activityContext as LifecycleOwner

            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, rather
            // than queuing them.
            val analysisUseCase = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setTargetRotation(Surface.ROTATION_0)
                    .build()

            analysisUseCase.setAnalyzer(cameraExecutor,
                BarcodeAnalyzer { type, barcode ->

                    sendBarcodeToReact(barcode,type)
                    // Stops preview and analysis after one barcode. A restart builds a new
                    // BarcodeAnalyzer, so it gets a fresh scanner and empty duplicate-read state.
                    cameraProvider.unbindAll()
                })

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            val previewUseCase = Preview.Builder().build()
            previewUseCase.setSurfaceProvider { request ->
                request.provideSurface(
                    surfaceView.holder.surface,
                    cameraExecutor
                ) {
                    // Surface results are not used
                }
            }

            // Bind use cases to camera
            try {
                // If binding fails, the error is only logged and React is not told.
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    previewUseCase,
                    analysisUseCase
                )
            } catch(ex: Exception) {
                Log.e("MBRView", "Use case binding failed", ex)
            }

        }, mainExecutor)
    }


    fun handleBridgeAction(action: Map<String, Any>) {
        // onClose only clears the weak reference, so MBRModule stops routing actions here, and the
        // camera stays as it is. restartScanning is posted so startCamera runs on the UI thread.
        // Other action types are ignored.
        when (action["type"]) {
            "scanner/bridge/to-native/onClose" -> MBRViewManager.singleView = null
            "scanner/bridge/to-native/restartScanning" -> post {
                startCamera()
            }
        }
    }

    /**
     * Called when React drops the view; a detached view may come back, so nothing is released
     * then.
     */
    fun release() {
        // get() is called only once the future is complete, so it does not block.
        if (cameraProviderFuture.isDone) {
            cameraProviderFuture.get().unbindAll()
        }
        cameraExecutor.shutdown()
    }

    /**
     * Sends {type, payload: {barcode, type}} to React. A null type is sent as an empty string.
     */
    fun sendBarcodeToReact(barcode: String, type: String?) {
        dispatchToReact.invoke(
            BridgeEvents.toEventPayload(
                mapOf(
                    "type" to "scanner/bridge/to-react/onBarcodeFound",
                    "payload" to mapOf(
                        "barcode" to barcode,
                        "type" to (type ?: "")
                    )
                )
            )
        )
    }
}
