/*
 * Mutable holder whose public int field shares one value by reference.
 */
package com.telrofen.welcome_sdk;

public class BlurHolder {
    public int value;
}
