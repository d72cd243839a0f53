package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class BlockDecodeState {
    public char current;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int right;
    public int shift;
    public int text;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static void flipKeys(int[] keys) {
    }

    public static int mix(int value) {
        return value;
    }

    public static void permuteKeys(int[] keys) {
    }

    public static void reverseKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static void transformKeys(int[] keys) {
    }
}
