// Stand-in for the OpenTok (Vonage Video) Android SDK (com.opentok.android; no registry here serves it;
// no video session here): the capture settings a publisher is asked for.
package com.opentok.android;

public class Publisher {
    public enum CameraCaptureResolution { LOW, MEDIUM, HIGH, HIGH_1080P }

    public enum CameraCaptureFrameRate { FPS_30, FPS_15, FPS_7, FPS_1 }
}
