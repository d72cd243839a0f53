/*
 * Mutable pair of an index and a char passed by reference.
 */
package com.telrofen.welcome_sdk;

public class CharSlot {
    public int index;
    public char value;
}
