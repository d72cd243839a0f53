package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class CipherState {
    public int col1;
    public int col2;
    public int count;
    public char current;
    public int currentChar;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int offset;
    public char output;
    public int position;
    public int previous;
    public int result;
    public int right;
    public int rotation;
    public int row1;
    public int row2;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int value;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static char[] decode(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }

    public static void expandKeys(int[] keys) {
    }

    public static void mix(int[] keys) {
    }

    public static int mix(int value) {
        return value;
    }

    public static void permuteKeys(int[] keys) {
    }

    public static char[] prepare(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }

    public static void reverseKeys(int[] keys) {
    }

    public static int round(int value) {
        return value;
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static int substitute(int value) {
        return value;
    }

    public static void swapKeys(int[] keys) {
    }

    public static char[] values(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }
}
