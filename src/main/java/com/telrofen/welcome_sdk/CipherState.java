package com.telrofen.welcome_sdk;

/** Gap (missing from the first commit): a mutable state holder of the string obfuscator, with the fields its callers use. */
public final class CipherState {
    public int col1;
    public int col2;
    public int count;
    public char current;
    public int currentChar;
    public int first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int offset;
    public int output;
    public int position;
    public int previous;
    public int result;
    public int right;
    public int rotation;
    public int row1;
    public int row2;
    public int second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int value;
}
