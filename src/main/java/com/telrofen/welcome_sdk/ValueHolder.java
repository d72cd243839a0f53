/*
 * Mutable holder whose public int value is shared by reference.
 */
package com.telrofen.welcome_sdk;

public class ValueHolder {
    public int value;
}
