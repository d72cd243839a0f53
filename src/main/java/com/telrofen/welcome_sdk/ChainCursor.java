package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class ChainCursor {
    public char current;
    public int index;
    public int offset;
    public int position;
    public int previous;
}
