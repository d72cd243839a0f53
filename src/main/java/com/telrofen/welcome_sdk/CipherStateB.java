package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class CipherStateB {
    public int left;
    public int position;
    public int right;
    public int value;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static void mix(int[] keys) {
    }

    public static int transform(int value) {
        return value;
    }
}
