package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class GridCipherState {
    public int col1;
    public int col2;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int left;
    public int right;
    public int row1;
    public int row2;
    public char second;
    public int secondColumn;
    public int secondRow;
}
