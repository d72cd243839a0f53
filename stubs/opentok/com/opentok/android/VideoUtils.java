// Stand-in for the OpenTok (Vonage Video) Android SDK (com.opentok.android; no registry here serves it;
// no video session here): a frame size.
package com.opentok.android;

public class VideoUtils {
    public static class Size {
        public int width;
        public int height;
    }
}
