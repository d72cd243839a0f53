/*
 * Buffered stream that still buffers reads but reports mark as unsupported, so callers that check
 * markSupported before mark and reset skip them.
 */
package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class NoMarkInputStream extends BufferedInputStream {
    public NoMarkInputStream(InputStream in) {
        super(in);
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
