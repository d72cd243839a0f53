package com.telrofen.welcome_sdk;

/** Gap (missing from the first commit): a mutable state holder of the string obfuscator, with the fields its callers use. */
public final class KeyedDecodeState {
    public int index;
    public int key;
    public int left;
    public int multiplier;
    public int offset;
    public int position;
    public int right;
}
