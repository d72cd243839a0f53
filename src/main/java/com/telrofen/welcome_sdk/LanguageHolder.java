package com.telrofen.welcome_sdk;

/** Gap (missing from the first commit): a mutable state holder of the string obfuscator, with the fields its callers use. */
public final class LanguageHolder {
    public int index;
    public int rotation;
    public char current;
}
