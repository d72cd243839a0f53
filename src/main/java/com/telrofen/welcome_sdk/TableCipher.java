/*
 * Holds three public int keys and two static helpers. reverse swaps ends inward in place, so
 * [1,2,3] becomes [3,2,1] and a middle element stays put. hash splits value into four bytes, high
 * byte first, looks each up in its own box of CipherTables.instance, and combines them as ((b0 +
 * b1) XOR b2) + b3 with int overflow wrapping; each box needs 256 entries.
 */
package com.telrofen.welcome_sdk;

public class TableCipher {
    public int keyA;
    public int keyB;
    public int keyC;

    public static void reverse(int[] data) {
        for (int index = 0; index < data.length / 2; index++) {
            int opposite = data[index];
            data[index] = data[(data.length - index) - 1];
            data[(data.length - index) - 1] = opposite;
        }
    }

    public static int hash(int value) {
        int hash = (value >>> 24) & 0xff;
        int result = CipherTables.instance.boxes[0][hash];
        int hash2 = (value >>> 16) & 0xff;
        int result2 = result + CipherTables.instance.boxes[1][hash2];
        int hash3 = (value >>> 8) & 0xff;
        int result3 = result2 ^ CipherTables.instance.boxes[2][hash3];
        int hash4 = value & 0xff;
        return result3 + CipherTables.instance.boxes[3][hash4];
    }
}
