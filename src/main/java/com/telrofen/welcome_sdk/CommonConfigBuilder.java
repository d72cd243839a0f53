package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The string obfuscator's run-time hook that the SDK's files call. It keeps the
 * reflective method caches under every name the files use, and its loaders stand for the obfuscator's run-time class,
 * which is not in the tree: they load nothing and fail, so no hidden string is ever decoded.
 */
public final class CommonConfigBuilder {
    public static final Map<Integer, Object> methodCache = new HashMap<>();
    public static final Map<Integer, Object> reflectionCache = methodCache;
    public static final Map<Integer, Object> METHOD_CACHE = methodCache;
    public static final Map<Integer, Object> cache = methodCache;
    public static final Map<Integer, Object> reflectCache = methodCache;
    public static final Map<Integer, Object> BuildConfig = methodCache;
    public static final Map<Integer, Object> accessgetShowCloseButtonp = methodCache;
    public static final Map<Integer, Object> typefaceMethodForTypeCache = methodCache;

    private CommonConfigBuilder() {
    }

    public static Object resolveClass(int length, char key, int offset) {
        throw new IllegalStateException("the obfuscator's run-time class is not part of this SDK (" + length + "/" + offset + ")");
    }

    public static Object loadClass(int length, char key, int offset) {
        return resolveClass(length, key, offset);
    }

    public static Object lookupClass(int length, char key, int offset) {
        return resolveClass(length, key, offset);
    }

    public static Object findClass(int length, char key, int offset) {
        return resolveClass(length, key, offset);
    }

    public static Object loadClassByName(int length, char key, int offset) {
        return resolveClass(length, key, offset);
    }

    public static Object loadRuntimeClass(int length, char key, int offset) {
        return resolveClass(length, key, offset);
    }

    public static Object buildClass(int length, char key, int offset) {
        return resolveClass(length, key, offset);
    }

    public static Object BuildConfig(int length, char key, int offset) {
        return resolveClass(length, key, offset);
    }
}
