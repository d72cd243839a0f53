/*
 * Mutable state shared by reference: a count, two chars and a round number.
 */
package com.telrofen.welcome_sdk;

public class PairState {
    public int count;
    public char high;
    public char low;
    public int rounds;
}
