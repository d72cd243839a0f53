/*
 * Byte stream helpers. copy drains an input into an output through a buffer, and readAllBytes
 * collects a whole stream into an array. readFully loops until a requested count is read or the
 * stream ends. None of them close the streams passed in.
 */
package io.streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    private static int DEFAULT_BUFFER_SIZE = 4096;

    public static void copy(InputStream ip, OutputStream output) throws IOException {
        copyWithBuffer(ip, output, DEFAULT_BUFFER_SIZE);
    }

    public static void copyWithBuffer(InputStream ip, OutputStream output, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        int bytesRead;
        // The loop stops only when read returns -1 at end of stream; a read of zero bytes writes
        // nothing and loops again.
        while ((bytesRead = ip.read(buffer, 0, buffer.length)) >= 0) {
            output.write(buffer, 0, bytesRead);
        }
    }

    public static byte[] readAllBytes(InputStream ip) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(ip, output);
        return output.toByteArray();
    }

    /**
     * It returns fewer than len bytes only when the stream ends first. For example, asking for 10
     * bytes from a stream that holds 6 returns 6.
     */
    public static int readFully(InputStream ip, byte[] data, int off, int len) throws IOException {
        int bytesRead = 0;
        while (bytesRead < len) {
            int read = ip.read(data, off + bytesRead, len - bytesRead);
            if (read < 0) {
                break;
            }
            bytesRead += read;
        }
        return bytesRead;
    }
}
