package com.telrofen.welcome_sdk;

public class DecodeState {
    public int current;
    public int index;
    public int shift;
}
