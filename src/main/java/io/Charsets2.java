/*
 * Exposes the six standard JDK charsets as constants, plus a null fallback to the platform default
 * charset. A static block builds a read-only map from charset name to charset once, when the class
 * loads.
 */
package io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

public class Charsets2 {
    private static final SortedMap charsetsByName;
    public static final Charset ISO_8859_1 = StandardCharsets.ISO_8859_1;
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;
    public static final Charset UTF_16 = StandardCharsets.UTF_16;
    public static final Charset UTF_16BE = StandardCharsets.UTF_16BE;
    public static final Charset UTF_16LE = StandardCharsets.UTF_16LE;
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public Charsets2() {
    }

    public static Charset orDefault(Charset charset) {
        // A null charset becomes Charset.defaultCharset(); any other value is returned unchanged.
        return charset != null ? charset : Charset.defaultCharset();
    }

    static {
        // CASE_INSENSITIVE_ORDER makes "utf-8" and "UTF-8" the same key.
        SortedMap<String, Charset> newCharsets = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        newCharsets.put(ISO_8859_1.name(), ISO_8859_1);
        newCharsets.put(US_ASCII.name(), US_ASCII);
        newCharsets.put(UTF_16.name(), UTF_16);
        newCharsets.put(UTF_16BE.name(), UTF_16BE);
        newCharsets.put(UTF_16LE.name(), UTF_16LE);
        newCharsets.put(UTF_8.name(), UTF_8);
        // Wrapped as unmodifiable, so the map cannot change after class initialisation.
        charsetsByName = Collections.unmodifiableSortedMap(newCharsets);
    }
}
