package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class IndexHolder {
    public int index;
    public int position;
    public int result;
    public char value;
}
