package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class CipherUtil {
    public int index;
    public int offset;
    public int outputIndex;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static char[] prepare(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }

    public static char[] unpack(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }
}
