/*
 * Fills the dependency fields of an ActiveVideoCaptureFragment from ten providers held by one
 * injector object. The constructor or create only stores the providers. injectMembers then takes
 * one value from each provider, casts it to the field's type and hands it to a matching static
 * setter that writes the fragment field directly. The static setters can also be called on their
 * own to set a single field without any provider. The Object overload casts its argument and
 * delegates, so anything that is not an ActiveVideoCaptureFragment fails with a ClassCastException
 * before any field is touched.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.common.result.HapticFeedback;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraController;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.SurfaceSizeProvider;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics;
import com.ixsafen.android.sdk.capture.internal.service.AnnouncementService;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.javax.inject.Provider;

/**
 * A class that knows how to inject members into {@link ActiveVideoCaptureFragment}
 */
public final class ActiveVideoCaptureFragment_MembersInjector implements MembersInjector {
    /**
     * Each static setter assigns the given value as is, with no null check and no check for an
     * existing value. Passing null leaves the field null, and a second call overwrites the first
     * value.
     */
    public static void injectAnalytics(ActiveVideoCaptureFragment instance, IxsafenAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectAnnouncementService(ActiveVideoCaptureFragment instance,
            AnnouncementService announcementService) {
        instance.announcementService = announcementService;
    }

    public static void injectCameraController(ActiveVideoCaptureFragment instance,
            IxsafenCameraController cameraController) {
        instance.cameraController = cameraController;
    }

    /**
     * The timer that delays the start of recording has its own provider, separate from the one for
     * the general delay timer. The two fields get different objects only if the two providers
     * return different objects.
     */
    public static void injectDelayStartRecordingTimer(ActiveVideoCaptureFragment instance,
            AvcTimer delayStartRecordingTimer) {
        instance.delayStartRecordingTimer = delayStartRecordingTimer;
    }

    /**
     * This setter has the same AvcTimer parameter type as injectDelayStartRecordingTimer, so
     * calling the wrong one still compiles and silently fills the other timer field.
     */
    public static void injectDelayTimer(ActiveVideoCaptureFragment instance, AvcTimer delayTimer) {
        instance.delayTimer = delayTimer;
    }

    public static void injectHapticFeedback(ActiveVideoCaptureFragment instance, HapticFeedback hapticFeedback) {
        instance.hapticFeedback = hapticFeedback;
    }

    public static void injectHeadTurnGuidanceViewModel(ActiveVideoCaptureFragment instance,
            HeadTurnGuidanceViewModel headTurnGuidanceViewModel) {
        instance.headTurnGuidanceViewModel = headTurnGuidanceViewModel;
    }

    public static void injectSchedulersProvider(ActiveVideoCaptureFragment instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectSurfaceSizeProvider(ActiveVideoCaptureFragment instance,
            SurfaceSizeProvider surfaceSizeProvider) {
        instance.surfaceSizeProvider = surfaceSizeProvider;
    }

    public static void injectViewModel(ActiveVideoCaptureFragment instance, ActiveVideoCaptureViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Injects a {@link SurfaceSizeProvider}.
     */
    private final Provider surfaceSizeProvider;

    /**
     * Injects a {@link IxsafenCameraController}.
     */
    private final Provider cameraControllerProvider;

    /**
     * Injects a {@link ActiveVideoCaptureViewModel}.
     */
    private final Provider viewModelProvider;

    /**
     * Injects a {@link HeadTurnGuidanceViewModel}.
     */
    private final Provider headTurnGuidanceViewModelProvider;

    /**
     * Injects a {@link SchedulersProvider}.
     */
    private final Provider schedulersProvider;

    /**
     * Injects a {@link IxsafenAnalytics}.
     */
    private final Provider analyticsProvider;

    /**
     * Injects a {@link HapticFeedback}.
     */
    private final Provider hapticFeedbackProvider;

    /**
     * Injects a {@link AvcTimer}.
     */
    private final Provider delayStartRecordingTimerProvider;

    /**
     * Injects a {@link AvcTimer}.
     */
    private final Provider delayTimerProvider;

    /**
     * Injects a {@link AnnouncementService}.
     */
    private final Provider announcementServiceProvider;

    /**
     * Constructs the {@link ActiveVideoCaptureFragment} member injector with dependencies provided by Dagger.
     */
    public ActiveVideoCaptureFragment_MembersInjector(Provider surfaceSizeProvider,
            Provider cameraControllerProvider, Provider viewModelProvider,
            Provider headTurnGuidanceViewModelProvider, Provider schedulersProvider, Provider analyticsProvider,
            Provider hapticFeedbackProvider, Provider delayStartRecordingTimerProvider, Provider delayTimerProvider,
            Provider announcementServiceProvider) {
        // The constructor stores the providers and calls none of them. Values are fetched only
        // when injectMembers runs, and each run asks every provider again.
        this.surfaceSizeProvider = surfaceSizeProvider;
        this.cameraControllerProvider = cameraControllerProvider;
        this.viewModelProvider = viewModelProvider;
        this.headTurnGuidanceViewModelProvider = headTurnGuidanceViewModelProvider;
        this.schedulersProvider = schedulersProvider;
        this.analyticsProvider = analyticsProvider;
        this.hapticFeedbackProvider = hapticFeedbackProvider;
        this.delayStartRecordingTimerProvider = delayStartRecordingTimerProvider;
        this.delayTimerProvider = delayTimerProvider;
        this.announcementServiceProvider = announcementServiceProvider;
    }

    /**
     * Creates the {@link ActiveVideoCaptureFragment} member injector with dependencies provided by Dagger.
     */
    public static MembersInjector create(Provider surfaceSizeProvider,
            Provider cameraControllerProvider, Provider viewModelProvider,
            Provider headTurnGuidanceViewModelProvider, Provider schedulersProvider, Provider analyticsProvider,
            Provider hapticFeedbackProvider, Provider delayStartRecordingTimerProvider, Provider delayTimerProvider,
            Provider announcementServiceProvider) {
        // All ten parameters are the raw Provider type, so passing them in a different order still
        // compiles. A swap between different value types then fails only as a ClassCastException
        // inside injectMembers. A swap between the two timer providers never fails, and the
        // fragment's timer fields are simply exchanged.
        return new ActiveVideoCaptureFragment_MembersInjector(surfaceSizeProvider, cameraControllerProvider, viewModelProvider, headTurnGuidanceViewModelProvider, schedulersProvider, analyticsProvider, hapticFeedbackProvider, delayStartRecordingTimerProvider, delayTimerProvider, announcementServiceProvider);
    }

    /**
     * Injects dependencies into the fields of {@code instance}.
     */
    public void injectMembers(ActiveVideoCaptureFragment instance) {
        // Each provider's get is called exactly once per injection, in the order of these lines.
        // If a cast or a provider throws partway through, the fields set above stay set and the
        // ones below keep their earlier values.
        injectSurfaceSizeProvider(instance, (SurfaceSizeProvider) surfaceSizeProvider.get());
        injectCameraController(instance, (IxsafenCameraController) cameraControllerProvider.get());
        injectViewModel(instance, (ActiveVideoCaptureViewModel) viewModelProvider.get());
        injectHeadTurnGuidanceViewModel(instance, (HeadTurnGuidanceViewModel) headTurnGuidanceViewModelProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectAnalytics(instance, (IxsafenAnalytics) analyticsProvider.get());
        injectHapticFeedback(instance, (HapticFeedback) hapticFeedbackProvider.get());
        // The results of the two AvcTimer providers go to different fields: this line fills
        // delayStartRecordingTimer and the next fills delayTimer.
        injectDelayStartRecordingTimer(instance, (AvcTimer) delayStartRecordingTimerProvider.get());
        injectDelayTimer(instance, (AvcTimer) delayTimerProvider.get());
        injectAnnouncementService(instance, (AnnouncementService) announcementServiceProvider.get());
    }

    /**
     * The raw MembersInjector interface passes an Object. This bridge method narrows it to the
     * typed overload above, which does the actual work.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((ActiveVideoCaptureFragment) instance);
    }
}
