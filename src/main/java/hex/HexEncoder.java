/*
 * Formats long values as zero-padded hex text of fixed width. allocate() rounds the requested
 * width to 16 or 32 characters. writeHex() fills the right end of a slot with digits taken from
 * HEX_DIGITS and pads the left end with filler.
 */
package hex;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class HexEncoder {
    /**
     * Indexed by one 4-bit nibble, 0 to 15, in writeHex().
     */
    private static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    private HexEncoder() {
    }

    /**
     * Widths above 16 become 32 and widths below become 16, so every result is 16 or 32 characters
     * long.
     */
    private static byte[] allocate(int outputLength) {
        if (outputLength > 16) {
            outputLength = 32;
        } else if (outputLength < 16) {
            outputLength = 16;
        }
        return new byte[outputLength];
    }

    private static void writeHex(long value, int index, int out_size, byte[] out) {
        // Counts leading zero nibbles. For 255 this is 56 >>> 2 = 14, so 14 filler bytes come
        // before 2 digits. For 0 it is 16, so the whole slot is filler and the loop never runs.
        int numLeadingHexZeroes = Long.numberOfLeadingZeros(value) >>> 2;
        Arrays.fill(out, index, index + out_size + (numLeadingHexZeroes - 16), (byte) 48);
        for (int i = 0; i < 16 - numLeadingHexZeroes; i++) {
            // Writes from the slot's last position leftward, lowest nibble first.
            out[((index + out_size) - 1) - i] = HEX_DIGITS[(int) (value & 15)];
            value >>>= 4;
        }
    }

    public static String toHexString(long value, int outputLength) {
        byte[] out = allocate(outputLength);
        writeHex(value, 0, out.length, out);
        return new String(out, StandardCharsets.US_ASCII);
    }

    public static String toHexPair(long upper, long lower, int outputLength) {
        // At 16 or fewer characters, upper is dropped entirely.
        if (outputLength <= 16) {
            return toHexString(lower, outputLength);
        }
        byte[] out = allocate(outputLength);
        // upper fills characters 0 to 15 and lower fills 16 to 31.
        writeHex(upper, 0, 16, out);
        writeHex(lower, 16, 16, out);
        return new String(out, StandardCharsets.US_ASCII);
    }
}
