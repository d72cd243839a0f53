package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class DecoderState {
    public int count;
    public int counter;
    public char current;
    public int index;
    public int key;
    public int position;
    public char previous;
    public int rotation;
    public int shift;
    public int value;
    public char value2;
}
