package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class ConfirmationState {
    public char ch;
    public int counter;
    public char current;
    public char currentChar;
    public int index;
    public int lastChar;
    public int pos;
    public int position;
    public char previous;
}
