package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class StringDecodeState {
    public int counter;
    public char current;
    public char currentChar;
    public int index;
    public int key;
    public int left;
    public int offset;
    public int position;
    public char previous;
    public char previousChar;
    public int right;
    public int rotation;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static char[] prepare(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }
}
