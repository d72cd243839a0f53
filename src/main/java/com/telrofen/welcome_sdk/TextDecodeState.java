package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class TextDecodeState {
    public char current;
    public int previous;
    public int sourceIndex;
    public int step;
}
