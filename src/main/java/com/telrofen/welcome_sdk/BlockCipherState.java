package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class BlockCipherState {
    public int col1;
    public int col2;
    public int count;
    public char current;
    public int first;
    public int incrementalIndex;
    public int index;
    public int left;
    public int length;
    public char previous;
    public int right;
    public int row1;
    public int row2;
    public int second;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static void expandKeys(int[] keys) {
    }

    public static int mix(int value) {
        return value;
    }

    public static void permuteKeys(int[] keys) {
    }

    public static void prepare(int[] keys) {
    }

    public static void prepareKeys(int[] keys) {
    }

    public static void reorderKeys(int[] keys) {
    }

    public static int round(int value) {
        return value;
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static void swapKeyOrder(int[] keys) {
    }
}
