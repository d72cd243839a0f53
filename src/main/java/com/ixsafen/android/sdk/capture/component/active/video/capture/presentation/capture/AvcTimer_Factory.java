package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.javax.inject.Provider;

/**
 * A creation class for {@link AvcTimer}.
 */
public final class AvcTimer_Factory implements DaggerFactory {
    /**
     * Creates the {@link AvcTimer} instance with dependencies provided by Dagger.
     */
    @Override
    public AvcTimer get() {
        // Returns a new AvcTimer on each call. Two fields filled from this factory get separate
        // timers unless a scoped provider wraps it.
        return newInstance((SchedulersProvider) schedulersProvider.get());
    }

    /**
     * Injects a {@link SchedulersProvider}.
     */
    private final Provider schedulersProvider;

    /**
     * Constructs the {@link AvcTimer} creation factory with dependencies provided by Dagger.
     */
    public AvcTimer_Factory(Provider schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Creates the {@link AvcTimer} creation factory with dependencies provided by Dagger.
     */
    public static AvcTimer_Factory create(Provider schedulersProvider) {
        return new AvcTimer_Factory(schedulersProvider);
    }

    /**
     * Creates an uninjected {@link AvcTimer} instance.
     */
    public static AvcTimer newInstance(SchedulersProvider schedulersProvider) {
        // The timer receives only the SchedulersProvider; nothing else configures it here.
        return new AvcTimer(schedulersProvider);
    }
}
