// Stand-in for the maker's camera library (com.telrofen.camera; no registry serves it; no camera here).
// The camera's frames are the images handed to deliverFrame (by the app or a test): once the camera is
// started each one is zoomed (a centre crop scaled back) and exposed (brightness scaled by 2^(EV/2)) as
// set, then given to the frame analyzer wrapper, whose analyzer's answers are the analysis events.
package com.telrofen.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telrofen.camera.analysis.FrameAnalyzerWrapper;

import java.io.File;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class IncodeCamera<T> {
    public static class Config {
        public final IncodeCameraSelector cameraSelector;
        /** The format of the frames the analyzer gets. */
        public final Bitmap.Config analyzerFormat = Bitmap.Config.ARGB_8888;

        public Config(IncodeCameraSelector cameraSelector) {
            this.cameraSelector = cameraSelector;
        }
    }

    private static final float MAX_ZOOM = 4f;
    private static final int MAX_EXPOSURE = 4;

    private final MutableStateFlow<IncodeCameraState> cameraState =
            StateFlowKt.MutableStateFlow(IncodeCameraState.NotInitialized.INSTANCE);
    private final FrameAnalyzerWrapper<T> frameAnalyzerWrapper = new FrameAnalyzerWrapper<>();
    private Config config;
    private float zoomRatio = 1f;
    private int exposureCompensation;

    /** The context is where a real camera would be opened; frames here come from deliverFrame. */
    public IncodeCamera(Context context) {}

    public void startCamera(Config config) {
        this.config = config;
        cameraState.setValue(new IncodeCameraState.Initialized(config));
    }

    public Config getConfig() {
        return config;
    }

    public StateFlow<IncodeCameraState> getCameraState() {
        return cameraState;
    }

    public FrameAnalyzerWrapper<T> getFrameAnalyzerWrapper() {
        return frameAnalyzerWrapper;
    }

    public FrameAnalyzerWrapper<T> getFrameAnalyser() {
        return frameAnalyzerWrapper;
    }

    public Flow<T> getAnalysisEvents() {
        return frameAnalyzerWrapper.getEvents();
    }

    /** Delivers one camera frame; false while the camera is not started. */
    public boolean deliverFrame(Bitmap image) {
        if (!(cameraState.getValue() instanceof IncodeCameraState.Initialized)) return false;
        frameAnalyzerWrapper.onFrame(expose(zoom(image)));
        return true;
    }

    /** Delivers the image stored in this file as one camera frame. */
    public boolean deliverFrame(File image) {
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (bitmap == null) {
            cameraState.setValue(new IncodeCameraState.Error(new IllegalArgumentException("not an image: " + image)));
            return false;
        }
        return deliverFrame(bitmap);
    }

    private Bitmap zoom(Bitmap image) {
        if (zoomRatio <= 1f) return image;
        int w = Math.max(1, Math.round(image.getWidth() / zoomRatio));
        int h = Math.max(1, Math.round(image.getHeight() / zoomRatio));
        Bitmap crop = Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(crop, image.getWidth(), image.getHeight(), true);
    }

    private Bitmap expose(Bitmap image) {
        if (exposureCompensation == 0) return image;
        double gain = Math.pow(2, exposureCompensation / 2.0);
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (int) Math.min(255, ((p >> 16) & 0xff) * gain);
            int g = (int) Math.min(255, ((p >> 8) & 0xff) * gain);
            int b = (int) Math.min(255, (p & 0xff) * gain);
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    public boolean isZoomSupported() {
        return true;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public void setZoomRatio(float zoomRatio) {
        this.zoomRatio = Math.max(1f, Math.min(MAX_ZOOM, zoomRatio));
    }

    public float getMaxZoomRatio() {
        return MAX_ZOOM;
    }

    public void zoomCameraToMax() {
        setZoomRatio(MAX_ZOOM);
    }

    public void resetCameraZoom() {
        setZoomRatio(1f);
    }

    public boolean isExposureCompensationSupported() {
        return true;
    }

    public int getExposureCompensation() {
        return exposureCompensation;
    }

    public void setExposureCompensation(int exposureCompensation) {
        this.exposureCompensation = Math.max(-MAX_EXPOSURE, Math.min(MAX_EXPOSURE, exposureCompensation));
    }

    public void setExposure(int exposure) {
        setExposureCompensation(exposure);
    }

    public int getMaxExposureCompensation() {
        return MAX_EXPOSURE;
    }

    public int getMinExposureCompensation() {
        return -MAX_EXPOSURE;
    }

    public void setMaxExposureCompensation() {
        setExposureCompensation(MAX_EXPOSURE);
    }

    public void setMinExposureCompensation() {
        setExposureCompensation(-MAX_EXPOSURE);
    }
}
