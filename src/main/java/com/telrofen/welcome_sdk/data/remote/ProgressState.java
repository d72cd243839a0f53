/*
 * Mutable holder that pairs a current count with a total, both public ints.
 */
package com.telrofen.welcome_sdk.data.remote;

public class ProgressState {
    public int current;
    public int total;

    public ProgressState(int current, int total) {
        this.current = current;
        this.total = total;
    }
}
