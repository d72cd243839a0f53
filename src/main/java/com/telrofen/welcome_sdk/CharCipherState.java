package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class CharCipherState {
    public int count;
    public int counter;
    public char current;
    public int currentChar;
    public int index;
    public int key;
    public int left;
    public int offset;
    public int output;
    public int position;
    public char previous;
    public char previousChar;
    public int right;
    public int rotation;
    public int shift;
    public char sourceChar;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static char[] prepare(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }

    public static char[] values(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }
}
