package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class CharChainCursor {
    public char current;
    public int position;
    public char previous;
    public int sourceIndex;
}
