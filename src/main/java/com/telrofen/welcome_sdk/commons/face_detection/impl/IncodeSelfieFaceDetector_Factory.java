/*
 * Dagger factory that produces an IncodeSelfieFaceDetector wired to a RecogManager from an
 * injected Provider. get goes through createDetector, which fetches a RecogManager from the
 * provider and hands it to the static newInstance. newInstance runs the constructor, so nothing is
 * cached between calls. Two static counters, state and lastState, are updated modulo 128 by these
 * methods and are shared by all instances.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class IncodeSelfieFaceDetector_Factory implements Factory {
    private static int lastState = 1;
    private static int state = 0;
    /**
     * Read only by createDetector, which calls get on it for each detector it constructs.
     */
    private final Provider<RecogManager> recogManagerProvider;

    public IncodeSelfieFaceDetector_Factory(Provider<RecogManager> recogManagerProvider) {
        this.recogManagerProvider = recogManagerProvider;
    }

    public static IncodeSelfieFaceDetector_Factory create(Provider<RecogManager> recogManagerProvider) {
        IncodeSelfieFaceDetector_Factory faceDetector_Factory = new IncodeSelfieFaceDetector_Factory(recogManagerProvider);
        lastState = (state + 73) % 128;
        return faceDetector_Factory;
    }

    /**
     * Static entry that needs no factory instance, so a caller already holding a RecogManager can
     * build a detector here directly.
     */
    public static IncodeSelfieFaceDetector newInstance(RecogManager recogManager) {
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = new IncodeSelfieFaceDetector(recogManager);
        int next = lastState + 73;
        state = next % 128;
        if (next % 2 != 0) {
            int unused = 13 / 0;
        }
        return incodeSelfieFaceDetector;
    }

    @Override
    public final Object get() {
        int next = lastState + 25;
        state = next % 128;
        IncodeSelfieFaceDetector detector;
        if (next % 2 != 0) {
            detector = createDetector();
            int unused = 90 / 0;
        } else {
            detector = createDetector();
        }
        int next2 = lastState + 95;
        state = next2 % 128;
        if (next2 % 2 != 0) {
            int unused2 = 3 / 0;
        }
        return detector;
    }

    public final IncodeSelfieFaceDetector createDetector() {
        int next = lastState + 91;
        state = next % 128;
        if (next % 2 != 0) {
            newInstance(this.recogManagerProvider.get());
            throw null;
        }
        return newInstance(this.recogManagerProvider.get());
    }
}
