// Stand-in for the maker's camera library (com.telrofen.camera; no registry serves it; no camera here):
// the camera's state, from not started to open (or failed).
package com.telrofen.camera;

public abstract class IncodeCameraState {
    public static final class NotInitialized extends IncodeCameraState {
        public static final NotInitialized INSTANCE = new NotInitialized();

        private NotInitialized() {}
    }

    /** The camera is open with this configuration: frames handed to it from now on are delivered. */
    public static final class Initialized extends IncodeCameraState {
        public final IncodeCamera.Config config;

        public Initialized(IncodeCamera.Config config) {
            this.config = config;
        }
    }

    public static final class Error extends IncodeCameraState {
        private final Throwable exception;

        public Error(Throwable exception) {
            this.exception = exception;
        }

        public Throwable getException() {
            return exception;
        }
    }
}
