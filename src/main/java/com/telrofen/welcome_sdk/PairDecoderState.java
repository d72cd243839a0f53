package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class PairDecoderState {
    public char currentChar;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int rotation;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
