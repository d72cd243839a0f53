/*
 * Dagger factory that builds an IncodeIdFaceDetector from the RecogManager a Provider supplies.
 * create wraps a provider in a new factory. get hands off to createDetector, which asks the
 * provider for a RecogManager and passes it to the static newInstance, so each get returns a newly
 * constructed detector. The static counters state and lastState are rewritten modulo 128, which
 * keeps them in 0..127, and every instance of this factory shares them.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IncodeIdFaceDetector_Factory implements Factory {
    private static int state = 0;
    /**
     * Queried anew on each createDetector call, so a detector receives whatever RecogManager the
     * provider returns at that moment.
     */
    private final Provider<RecogManager> recogManagerProvider;
    private static int lastState = 1;

    public IncodeIdFaceDetector_Factory(Provider<RecogManager> recogManagerProvider) {
        this.recogManagerProvider = recogManagerProvider;
    }

    public static IncodeIdFaceDetector_Factory create(Provider<RecogManager> recogManagerProvider) {
        IncodeIdFaceDetector_Factory factory = new IncodeIdFaceDetector_Factory(recogManagerProvider);
        lastState = (state + 99) % 128;
        return factory;
    }

    public static IncodeIdFaceDetector newInstance(RecogManager recogManager) {
        IncodeIdFaceDetector incodeIdFaceDetector = new IncodeIdFaceDetector(recogManager);
        state = (lastState + 101) % 128;
        return incodeIdFaceDetector;
    }

    @Override
    public final Object get() {
        state = (lastState + 11) % 128;
        IncodeIdFaceDetector result = createDetector();
        int next = state + 105;
        lastState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final IncodeIdFaceDetector createDetector() {
        state = (lastState + 71) % 128;
        IncodeIdFaceDetector detector = newInstance(recogManagerProvider.get());
        int next = lastState + 101;
        state = next % 128;
        if (next % 2 != 0) {
            int unused = 55 / 0;
        }
        return detector;
    }
}
