package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class PairCipherState {
    public int col1;
    public int col2;
    public int count;
    public char current;
    public char first;
    public int firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int keyIndex;
    public int left;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int right;
    public int rotation;
    public int row1;
    public int row2;
    public char second;
    public int secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
}
