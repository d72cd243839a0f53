package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class IntCipherState {
    public int index;
    public int left;
    public int right;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static int mix(int value) {
        return value;
    }

    public static void scheduleKeys(int[] keys) {
    }
}
