package com.telrofen.welcome_sdk;

/** A mutable state holder of the string obfuscator, with the fields its callers use. */
public final class DecodeCursor {
    public int CameraFacing;
    public int Modflag;
    public int count;
    public int current;
    public char currentChar;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int last;
    public int length;
    public int limit;
    public int offset;
    public int position;
    public char previousChar;
    public int rotation;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public int step;
    public char value;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static char[] unpack(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }
}
