package utf8;

public class Utf8Decoder {

    /**
     * Lookup per lead byte, indexed by <code>byte &amp; 0x7F</code>: the high byte holds the code
     * point bits taken from the lead byte, the low byte the initial decoder state (-2 if the byte
     * cannot start a sequence).
     */
    private static final short[] CHAR_INFO = new short[128];

    /**
     * Current state plus the high nibble of the next byte gives the next state: -1 finished,
     * -2 invalid, 0/16/32 expecting 1/2/3 more bytes, 48..96 expecting a restricted second byte.
     */
    private static final byte[] STATE_TRANSFORMS = new byte[7 * 16];

    /**
     * Both bounds are inclusive.
     */
    private static void fillRange(byte[] array, int lo, int hi, byte value) {
        for (int i = lo; i <= hi; ++i) {
            array[i] = value;
        }
    }

    static {
        // Category of each byte >= 0x80, indexed by byte & 0x7F
        final byte[] charType = new byte[128];
        fillRange(charType, 0x00, 0x0F, (byte) 1); // Continuation byte 0x80..0x8F
        fillRange(charType, 0x10, 0x1F, (byte) 2); // Continuation byte 0x90..0x9F
        fillRange(charType, 0x20, 0x3F, (byte) 3); // Continuation byte 0xA0..0xBF
        fillRange(charType, 0x40, 0x41, (byte) 0); // Invalid because overlong UTF-8
        fillRange(charType, 0x42, 0x5F, (byte) 4); // 2 Byte Start
        fillRange(charType, 0x60, 0x60, (byte) 5); // 3 Byte Start 0xE0
        fillRange(charType, 0x61, 0x6C, (byte) 6); // 3 Byte Start
        fillRange(charType, 0x6D, 0x6D, (byte) 7); // 3 Byte Start 0xED
        fillRange(charType, 0x6E, 0x6F, (byte) 6); // 3 Byte Start
        fillRange(charType, 0x70, 0x70, (byte) 8); // 4 Byte Start 0xF0
        fillRange(charType, 0x71, 0x73, (byte) 9); // 4 Byte Start
        fillRange(charType, 0x74, 0x74, (byte) 10); // 4 Byte Start 0xF4
        fillRange(charType, 0x75, 0x7F, (byte) 0); // Invalid because of > 0x10FFFF

        // Invalid by default, so any nibble not listed below, such as an ASCII or lead byte where
        // a continuation is expected, ends in -2.
        fillRange(STATE_TRANSFORMS, 0, STATE_TRANSFORMS.length - 1, (byte) (-2)); // Everything is invalid by default
        // Row 0 accepts only nibbles 8 to 11, which are continuation bytes 0x80 to 0xBF.
        fillRange(STATE_TRANSFORMS, 0x00 * 16 + 8, 0x00 * 16 + 11, (byte) (-1)); // Final State
        fillRange(STATE_TRANSFORMS, 0x01 * 16 + 8, 0x01 * 16 + 11, (byte) (0x00)); // Expecting 1 Data Character
        fillRange(STATE_TRANSFORMS, 0x02 * 16 + 8, 0x02 * 16 + 11, (byte) (0x10)); // Expecting 2 Data Characters
        fillRange(STATE_TRANSFORMS, 0x03 * 16 + 10, 0x03 * 16 + 11, (byte) (0x00)); // After 0xE0: 0xA0..0xBF
        fillRange(STATE_TRANSFORMS, 0x04 * 16 + 8, 0x04 * 16 + 9, (byte) (0x00)); // After 0xED: 0x80..0x9F
        fillRange(STATE_TRANSFORMS, 0x05 * 16 + 9, 0x05 * 16 + 11, (byte) (0x10)); // After 0xF0: 0x90..0xBF
        fillRange(STATE_TRANSFORMS, 0x06 * 16 + 8, 0x06 * 16 + 8, (byte) (0x10)); // After 0xF4: 0x80..0x8F
        // Both tables are indexed by the category from charType.
        final byte[] masks = new byte[] {0, 0, 0, 0, 31, 15, 15, 15, 7, 7, 7}; // Char Code Masks
        final byte[] minBits = new byte[] {-2, -2, -2, -2, 0, 48, 16, 64, 80, 32, 96}; // Initial state per category
        for (int i = 0; i < 0x80; ++i) {
            int b1 = i;
            byte type = charType[b1];
            // What bits to add from the current byte to the char (if any)
            int prefix = b1 & masks[type];
            int minBit = minBits[type];
            // Example: lead 0xC3 is category 4, so the prefix is 3 and the state is 0, giving
            // 0x0300. The prefix is at most 31, so it fits the high byte.
            CHAR_INFO[i] = (short) (minBit | (prefix << 8));
        }
    }

    /**
     * Decodes buffer[from, from + count) into decoded starting at index 0. Returns the char count,
     * or -1 on invalid or truncated input or too little room. On -1, decoded may hold partial
     * output.
     */
    public static int decode(final byte[] buffer, final int from, final int count, char[] decoded) {
        int dataIndex = from;
        int endIndex = from + count;
        int charIndex = 0;
        while (dataIndex < endIndex) {
            byte b1 = buffer[dataIndex++];
            // Bytes 0x00 to 0x7F are copied directly with no state lookup.
            if (b1 >= 0) {
                if (charIndex >= decoded.length) {
                    return -1; // Buffer too small
                }
                decoded[charIndex++] = (char) b1;
                continue;
            }
            short bt0 = CHAR_INFO[b1 & 0x7F];
            int c = (bt0 >>> 8);
            // The byte cast keeps the low byte signed, so an invalid start state of -2 ends the
            // loop immediately.
            byte state = (byte) bt0;
            // A non-negative state means more continuation bytes are required.
            while (state >= 0) {
                if (dataIndex >= endIndex) {
                    return -1; // Expected another byte from Data stream
                }
                byte b = buffer[dataIndex++];
                // Worked example: 0xC3 then 0xA9 gives (3 << 6) | 0x29 = 0xE9, and state 0 + 0xA =
                // 10 maps to -1, done.
                c = (c << 6) | (b & 63);
                // State values are row offsets (multiples of 16), and the byte's high nibble picks
                // the column.
                int index = state + ((b & 0xFF) >>> 4);
                state = STATE_TRANSFORMS[index];
            }
            if (state == -2) {
                return -1; // Invalid Byte
            }
            if (c <= 0xFFFF) {
                if (charIndex >= decoded.length) {
                    return -1; // Buffer too small
                }
                decoded[charIndex++] = (char) c;
            } else {
                // Example: U+1F600 leaves 0xF600, giving high 0xD800 + 0x3D = 0xD83D and low
                // 0xDC00 + 0x200 = 0xDE00.
                c -= 0x10000;
                // A surrogate pair needs two free slots.
                if (charIndex >= decoded.length - 1) {
                    return -1; // Buffer too small
                }
                decoded[charIndex++] = (char) (0xD800 + (c >>> 10));
                decoded[charIndex++] = (char) (0xDC00 + (c & 0x3FF));
            }
        }
        return charIndex;
    }

    /**
     * Decodes the UTF-8 bytes of <code>utf8bytes</code> into <code>decoded</code>.
     *
     * @param utf8bytes an array of <code>byte</code>s holding UTF-8 encoded text.
     * @return The number of <code>char</code>s written, or <code>-1</code> if the bytes are not
     * valid UTF-8 or <code>decoded</code> is too small.
     */
    public static int decodeAll(byte[] utf8bytes, char[] decoded) {
        return decode(utf8bytes, 0, utf8bytes.length, decoded);
    }
}
