package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class KeyDecodeState {
    public int counter;
    public char currentChar;
    public int firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int position;
    public char previousChar;
    public int secondChar;
    public int secondColumn;
    public int secondRow;
}
