package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class PositionState {
    public int count;
    public char current;
    public int firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int position;
    public int previous;
    public int secondChar;
    public int secondColumn;
    public int secondRow;
}
