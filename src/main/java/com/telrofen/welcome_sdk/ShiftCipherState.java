package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class ShiftCipherState {
    public char current;
    public char first;
    public int firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int position;
    public int rotation;
    public char second;
    public int secondChar;
    public int secondColumn;
    public int secondRow;
    public int value;
}
