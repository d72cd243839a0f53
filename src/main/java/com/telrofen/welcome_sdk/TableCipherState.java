package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class TableCipherState {
    public char current;
    public int index;
    public int length;
    public int position;
    public char previous;
    public int rotation;
    public int tableIndex;
}
