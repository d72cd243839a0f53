package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class DecryptState {
    public int count;
    public int counter;
    public int counterA;
    public char current;
    public int index;
    public int key;
    public int offset;
    public char outputChar;
    public int position;
    public int prev;
    public char previous;
    public int rotation;
    public int shift;
    public int value;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static char[] expand(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }
}
