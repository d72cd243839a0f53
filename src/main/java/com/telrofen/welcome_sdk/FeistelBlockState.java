package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class FeistelBlockState {
    public int BuildConfig;
    public int CameraFacing;
    public int getCameraFacing;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static void values(int[] keys) {
    }
}
