/*
 * Mutable holder whose public int count is shared by reference.
 */
package com.telrofen.welcome_sdk;

public class CountHolder {
    public int count;
}
