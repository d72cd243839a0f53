package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class RotationCipherState {
    public int current;
    public int index;
    public int length;
    public int output;
    public int rotation;
}
