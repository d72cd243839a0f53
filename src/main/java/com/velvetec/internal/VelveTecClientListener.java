/*
 * Builds a LabeledValue whose value is the given long and whose label is decoded from the static
 * encoded table when the object is created. The constructor computes the decoding key, offset and
 * length from platform calls, decodes into a one-slot array, interns the text as label and then
 * stores the value.
 */
package com.velvetec.internal;

import android.view.KeyEvent;
import android.view.View;

public final class VelveTecClientListener extends LabeledValue {

    public VelveTecClientListener(long longValue) {
        char key = (char) View.MeasureSpec.getSize(0);
        int offset = KeyEvent.getDeadChar(0, 0);
        int length = 23 - (android.os.Process.myTid() >> 22);
        Object[] decoded = new Object[1];
        decodeString(key, offset, length, decoded);
        label = ((String) decoded[0]).intern();
        this.value = longValue;
    }

    private static int stateA;
    private static int stateB = 1;
    private static char[] encoded = {};
    /**
     * Combined with the fixed constant in decodeString to form the factor applied to each index.
     */
    private static long xorKey = 2976400334519569874L;

    // Decodes a string from the encoded table into out[0].
    private static void decodeString(char key, int offset, int length, Object[] out) {
        final IndexHolder decoder = new IndexHolder();
        long[] tempBuffer = new long[length];
        decoder.index = 0;
        while (decoder.index < length) {
            stateB = (stateA + 109) % 128;
            tempBuffer[decoder.index] = (char) (int) (encoded[offset + decoder.index] ^ 0x974CA465D4AB7CE1L)
                    ^ decoder.index * (0x974CA465D4AB7CE1L ^ xorKey) ^ key;
            decoder.index++;
        }
        char[] resultBuffer = new char[length];
        decoder.index = 0;
        int s2 = stateB;
        stateA = ((s2 + 57) % 128);
        while (decoder.index < length) {
            int parity = stateB + 83;
            stateA = parity % 128;
            if (parity % 2 != 0) {
                resultBuffer[decoder.index] = (char) tempBuffer[decoder.index];
            } else {
                resultBuffer[decoder.index] = (char) tempBuffer[decoder.index];
                decoder.index++;
            }
        }
        out[0] = new String(resultBuffer);
    }

}
