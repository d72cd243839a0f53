package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class ShiftDecodeState {
    public char current;
    public char currentChar;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public int previousChar;
    public int right;
    public int rotation;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public int source;
    public int step;
    public int text;
}
