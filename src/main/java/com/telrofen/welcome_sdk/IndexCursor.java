package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class IndexCursor {
    public int count;
    public char current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int length;
    public int limit;
    public int position;
    public int previous;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public int tableIndex;
    public int value;
}
