package com.telrofen.welcome_sdk;

public class DecodeState {
    public int length;
    public int output;
    public int outputIndex;
    public int previous;
    public int keyIndex;
    public int rotation;
    public int counter;
    public char previousChar;
    public char currentChar;
    public int last;
    public char value;
    public int offset;
    public int position;
    public int key;
    public char current;
    public int index;
    public int shift;
    public int seed;
    public int count;

    // The obfuscator's key and text steps, which are not part of the SDK: they hand their input back unchanged and
    // decode nothing.
    public static char[] expand(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }

    public static char[] prepare(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }

    public static char[] prepareChars(long key, char[] chars, int offset) {
        return chars == null ? null : chars.clone();
    }

    public static void prepareKeys(int[] keys) {
    }

    public static int substitute(int value) {
        return value;
    }
}
