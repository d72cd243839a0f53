package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.DaggerFactory;

/**
 * Has no dependencies, so one shared factory is enough. The holder class defers its creation, and
 * the JVM's class initialization makes that thread-safe.
 */
public final class ToFaceAlignmentFeedbackMapper_Factory implements DaggerFactory {
    /**
     * Creates the {@link ToFaceAlignmentFeedbackMapper} instance with dependencies provided by Dagger.
     */
    @Override
    public ToFaceAlignmentFeedbackMapper get() {
        // The factory is shared but the mapper is not: each call returns a new instance.
        return newInstance();
    }

    /**
     * Creates the {@link ToFaceAlignmentFeedbackMapper} creation factory with dependencies provided by Dagger.
     */
    public static ToFaceAlignmentFeedbackMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates an uninjected {@link ToFaceAlignmentFeedbackMapper} instance.
     */
    public static ToFaceAlignmentFeedbackMapper newInstance() {
        return new ToFaceAlignmentFeedbackMapper();
    }

    /**
     * The holder for this factory.
     */
    private static final class InstanceHolder {
        /**
         * Singleton {@link ToFaceAlignmentFeedbackMapper_Factory} holder instance.
         */
        private static final ToFaceAlignmentFeedbackMapper_Factory INSTANCE = new ToFaceAlignmentFeedbackMapper_Factory();
    }
}
