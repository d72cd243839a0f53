/*
 * Builds ActiveVideoCaptureViewModelImpl objects from ten providers held by the factory. The
 * constructor or create stores the providers without reading them. Each get call reads every
 * provider once, casts the values and passes them to newInstance, which calls the view model
 * constructor directly. Because newInstance always uses new, every get returns a separate view
 * model even if the providers hand back shared collaborators. newInstance is public and static, so
 * callers can also build a view model from objects they already have, with no providers involved.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraController;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorAvc;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.OvalRect;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.ToFaceAlignmentMapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.ToPreviewCoordinatesTransformer;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.javax.inject.Provider;

/**
 * A creation class for {@link ActiveVideoCaptureViewModelImpl}.
 */
public final class ActiveVideoCaptureViewModelImpl_Factory implements DaggerFactory {
    /**
     * Creates the {@link ActiveVideoCaptureViewModelImpl} instance with dependencies provided by Dagger.
     */
    @Override
    public ActiveVideoCaptureViewModelImpl get() {
        // Java evaluates the arguments left to right, so the providers are queried in parameter
        // order, from ovalRect through schedulersProvider. If one cast fails with a
        // ClassCastException, the providers before it have already been called and no view model
        // is built. The face alignment timer is the only AvcTimer passed in.
        return newInstance((OvalRect) ovalRectProvider.get(), (FaceDetectorAvc) faceDetectorProvider.get(), (IxsafenCameraController) cameraControllerProvider.get(), (AvcTimer) faceAlignmentTimerProvider.get(), (HeadTurnGuidanceViewModel) headTurnGuidanceViewModelProvider.get(), (ToPreviewCoordinatesTransformer) toPreviewCoordinatesTransformerProvider.get(), (ToFaceAlignmentMapper) toFaceAlignmentMapperProvider.get(), (ToFaceAlignmentFeedbackMapper) toFaceAlignmentFeedbackMapperProvider.get(), (IxsafenAnalytics) analyticsProvider.get(), (SchedulersProvider) schedulersProvider.get());
    }

    /**
     * Injects a {@link OvalRect}.
     */
    private final Provider ovalRectProvider;

    /**
     * Injects a {@link FaceDetectorAvc}.
     */
    private final Provider faceDetectorProvider;

    /**
     * Injects a {@link IxsafenCameraController}.
     */
    private final Provider cameraControllerProvider;

    /**
     * Injects a {@link AvcTimer}.
     */
    private final Provider faceAlignmentTimerProvider;

    /**
     * Injects a {@link HeadTurnGuidanceViewModel}.
     */
    private final Provider headTurnGuidanceViewModelProvider;

    /**
     * Injects a {@link ToPreviewCoordinatesTransformer}.
     */
    private final Provider toPreviewCoordinatesTransformerProvider;

    /**
     * Injects a {@link ToFaceAlignmentMapper}.
     */
    private final Provider toFaceAlignmentMapperProvider;

    /**
     * Injects a {@link ToFaceAlignmentFeedbackMapper}.
     */
    private final Provider toFaceAlignmentFeedbackMapperProvider;

    /**
     * Injects a {@link IxsafenAnalytics}.
     */
    private final Provider analyticsProvider;

    /**
     * Injects a {@link SchedulersProvider}.
     */
    private final Provider schedulersProvider;

    /**
     * Constructs the {@link ActiveVideoCaptureViewModelImpl} creation factory with dependencies provided by Dagger.
     */
    public ActiveVideoCaptureViewModelImpl_Factory(Provider ovalRectProvider,
            Provider faceDetectorProvider, Provider cameraControllerProvider,
            Provider faceAlignmentTimerProvider, Provider headTurnGuidanceViewModelProvider,
            Provider toPreviewCoordinatesTransformerProvider, Provider toFaceAlignmentMapperProvider,
            Provider toFaceAlignmentFeedbackMapperProvider, Provider analyticsProvider,
            Provider schedulersProvider) {
        // The fields are raw Provider references, and each one is only cast to its expected type
        // inside get. A provider stored under the wrong field therefore shows up as a
        // ClassCastException on the first get, not at construction.
        this.ovalRectProvider = ovalRectProvider;
        this.faceDetectorProvider = faceDetectorProvider;
        this.cameraControllerProvider = cameraControllerProvider;
        this.faceAlignmentTimerProvider = faceAlignmentTimerProvider;
        this.headTurnGuidanceViewModelProvider = headTurnGuidanceViewModelProvider;
        this.toPreviewCoordinatesTransformerProvider = toPreviewCoordinatesTransformerProvider;
        this.toFaceAlignmentMapperProvider = toFaceAlignmentMapperProvider;
        this.toFaceAlignmentFeedbackMapperProvider = toFaceAlignmentFeedbackMapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Creates the {@link ActiveVideoCaptureViewModelImpl} creation factory with dependencies provided by Dagger.
     */
    public static ActiveVideoCaptureViewModelImpl_Factory create(Provider ovalRectProvider,
            Provider faceDetectorProvider, Provider cameraControllerProvider,
            Provider faceAlignmentTimerProvider, Provider headTurnGuidanceViewModelProvider,
            Provider toPreviewCoordinatesTransformerProvider, Provider toFaceAlignmentMapperProvider,
            Provider toFaceAlignmentFeedbackMapperProvider, Provider analyticsProvider,
            Provider schedulersProvider) {
        // The argument order here must match the constructor's order exactly. Since every
        // parameter is a plain Provider, the compiler cannot catch a swap.
        return new ActiveVideoCaptureViewModelImpl_Factory(ovalRectProvider, faceDetectorProvider, cameraControllerProvider, faceAlignmentTimerProvider, headTurnGuidanceViewModelProvider, toPreviewCoordinatesTransformerProvider, toFaceAlignmentMapperProvider, toFaceAlignmentFeedbackMapperProvider, analyticsProvider, schedulersProvider);
    }

    /**
     * Creates an uninjected {@link ActiveVideoCaptureViewModelImpl} instance.
     */
    public static ActiveVideoCaptureViewModelImpl newInstance(OvalRect ovalRect,
            FaceDetectorAvc faceDetector, IxsafenCameraController cameraController,
            AvcTimer faceAlignmentTimer, HeadTurnGuidanceViewModel headTurnGuidanceViewModel,
            ToPreviewCoordinatesTransformer toPreviewCoordinatesTransformer,
            ToFaceAlignmentMapper toFaceAlignmentMapper,
            ToFaceAlignmentFeedbackMapper toFaceAlignmentFeedbackMapper, IxsafenAnalytics analytics,
            SchedulersProvider schedulersProvider) {
        // This is the single place that calls the constructor, for both get and direct callers.
        // Arguments are forwarded unchanged, with no null checks, so any null value reaches
        // ActiveVideoCaptureViewModelImpl as it is.
        return new ActiveVideoCaptureViewModelImpl(ovalRect, faceDetector, cameraController, faceAlignmentTimer, headTurnGuidanceViewModel, toPreviewCoordinatesTransformer, toFaceAlignmentMapper, toFaceAlignmentFeedbackMapper, analytics, schedulersProvider);
    }
}
