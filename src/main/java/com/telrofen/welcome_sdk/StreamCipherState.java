package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class StreamCipherState {
    public char current;
    public int first;
    public int firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int keyIndex;
    public int length;
    public int position;
    public char previous;
    public int rotation;
    public int second;
    public int secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int value;
}
