package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class LongDecodeState {
    public char ch;
    public int current;
    public char currentChar;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int lastChar;
    public int length;
    public int offset;
    public int position;
    public int prevCh;
    public int previousChar;
    public int rotation;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int source;
    public int step;
}
