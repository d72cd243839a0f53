// Stand-in for the OpenTok (Vonage Video) Android SDK (com.opentok.android; no registry here serves it;
// no video session here): a custom video source. Frames it provides are checked against their
// size and kept as the last frame, which is what a publisher would stream.
package com.opentok.android;

public abstract class BaseVideoCapturer {
    public static class CaptureSettings {
        public int fps;
        public int width;
        public int height;
        public int format;
        public int expectedDelay;
    }

    /** The last frame provided, as given: bytes, format, size, rotation and mirroring. */
    public static final class Frame {
        public final byte[] data;
        public final int format, width, height, rotation;
        public final boolean mirrorX;

        Frame(byte[] data, int format, int width, int height, int rotation, boolean mirrorX) {
            this.data = data;
            this.format = format;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.mirrorX = mirrorX;
        }
    }

    public volatile Frame lastFrame;

    public abstract void init();

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract void destroy();

    public abstract boolean isCaptureStarted();

    public abstract CaptureSettings getCaptureSettings();

    public abstract void onPause();

    public abstract void onResume();

    /** One frame from the source; an NV21 frame (format 1) must hold width * height * 3 / 2 bytes. */
    public void provideByteArrayFrame(byte[] data, int format, int width, int height, int rotation, boolean mirrorX) {
        if (data == null || (format == 1 && data.length < width * height * 3 / 2)) {
            throw new IllegalArgumentException("frame of " + (data == null ? 0 : data.length) + " bytes for " + width + "x" + height);
        }
        lastFrame = new Frame(data.clone(), format, width, height, rotation, mirrorX);
    }
}
