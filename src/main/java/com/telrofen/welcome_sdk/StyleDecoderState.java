package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class StyleDecoderState {
    public int count;
    public char current;
    public int index;
    public int offset;
    public int position;
    public char previous;
}
