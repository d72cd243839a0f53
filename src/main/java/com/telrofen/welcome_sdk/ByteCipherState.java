package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class ByteCipherState {
    public int counter;
    public int currentChar;
    public int index;
    public int previousChar;
    public int rotation;
    public char sourceChar;
}
