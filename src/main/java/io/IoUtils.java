/*
 * Copies character data and reads a whole InputStream into a String. The call chain runs
 * readToString, then copy (which decodes bytes with the given charset, or the platform default
 * when null), then copyInt, copyLong and finally copyWithBuffer. copyWithBuffer loops with an
 * 8192-char buffer until read returns -1. No method here closes the input stream.
 */
package io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

import org.apache.commons.io.output.StringBuilderWriter;

public class IoUtils {
    private static final byte[] EMPTY_BYTES = new byte[0];
    public static final char SEPARATOR_CHAR = File.separatorChar;
    public static final String LINE_SEPARATOR = System.lineSeparator();
    private static final byte[] BYTE_BUFFER = new byte[8192];

    /**
     * Returns -1 when more than Integer.MAX_VALUE chars were copied, since that count does not fit
     * an int. The copy itself still finishes.
     */
    public static int copyInt(Reader input, Writer output) throws IOException {
        long count = copyLong(input, output);
        if (count > 2147483647L) {
            return -1;
        }
        return (int) count;
    }

    public static void copy(InputStream input, Writer output, Charset encoding) throws IOException {
        // The InputStreamReader is never closed here, so the caller still owns and must close
        // input.
        Reader in = new InputStreamReader(input, Charsets2.orDefault(encoding));
        copyInt(in, output);
    }

    public static long copyLong(Reader input, Writer output) throws IOException {
        return copyWithBuffer(input, output, new char[8192]);
    }

    /**
     * Returns the total number of chars written. A read of 0 chars writes nothing and keeps
     * looping; only -1 ends the loop.
     */
    public static long copyWithBuffer(Reader input, Writer output, char[] buffer) throws IOException {
        long count = 0;
        while (true) {
            int n = input.read(buffer);
            if (-1 == n) {
                return count;
            }
            output.write(buffer, 0, n);
            count += n;
        }
    }

    public static String readToString(InputStream inputStream, Charset charset) throws IOException {
        // try-with-resources closes only the writer; the string is taken before that close.
        try (StringBuilderWriter writer = new StringBuilderWriter()) {
            copy(inputStream, writer, charset);
            return writer.toString();
        }
    }
}
