package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class StreamDecodeState {
    public char current;
    public int index;
    public int lastChar;
    public int left;
    public int length;
    public int right;
    public int shift;
    public int text;
}
