package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class BlockCipher {
    public int block;
    public int left;
    public int right;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static void expandKey(int[] keys) {
    }

    public static int substitute(int value) {
        return value;
    }
}
