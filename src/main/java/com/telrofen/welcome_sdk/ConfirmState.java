package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class ConfirmState {
    public int counter;
    public int current;
    public char currentChar;
    public int index;
    public int previousChar;
    public int shift;
    public int tableIndex;
}
