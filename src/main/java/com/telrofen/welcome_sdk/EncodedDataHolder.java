package com.telrofen.welcome_sdk;

public class EncodedDataHolder {

    private static byte[] encodedData = null;

    private static int seed;

    private static int sequenceState;

    private static int currentIndex = 0;
    private static int indexA = 0;

    // Loads the encoded byte table and picks its seed from the parity of the counter.
    static void initEncodedData() {
        try {
            currentIndex = (indexA + 125) % 128;
            if ((indexA + 125) % 2 != 0) {
                byte[] bs = new byte[1227];
                System.arraycopy("".getBytes("ISO-8859-1"), 0, bs,
                        0, 1227);
                encodedData = bs;
                seed = 13845;
            } else {
                byte[] bs = new byte[1227];
                System.arraycopy("".getBytes("ISO-8859-1"), 0, bs,
                        0, 1227);
                encodedData = bs;
                seed = 191;
            }
        } catch (Throwable ex) {
            throw rethrowException(ex);
        }
    }
}
