package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class KeyedCursor {
    public int count;
    public char current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int position;
    public int previous;
    public int rotation;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public int tableIndex;
}
