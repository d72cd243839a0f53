package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class XorDecodeState {
    public char ch;
    public int current;
    public int index;
    public int key;
    public int position;
    public int prevCh;
}
