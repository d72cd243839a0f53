package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class CharDecodeState {
    public int counter;
    public int current;
    public char currentChar;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int lastChar;
    public int left;
    public int loopIndex;
    public int mask;
    public int pos;
    public int position;
    public char previousChar;
    public int right;
    public int rotation;
    public int row;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int size;
}
