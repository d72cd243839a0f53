package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class CipherCursor {
    public int index;
    public int length;
    public int offset;
    public int position;
    public char value;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static char[] decode(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }

    public static char[] decodeChars(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }

    public static char[] expand(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }
}
