package com.telrofen.welcome_sdk;

/** Gap (missing from the first commit): a mutable state holder of the string obfuscator, with the fields its callers use. */
public final class StringDecodeState {
    public int counter;
    public char current;
    public char currentChar;
    public int index;
    public int key;
    public int left;
    public int offset;
    public int position;
    public char previous;
    public char previousChar;
    public int right;
    public int rotation;
}
