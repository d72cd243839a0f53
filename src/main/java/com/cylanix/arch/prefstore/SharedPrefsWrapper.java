/*
 * Adapts Android SharedPreferences to the KeyValueStore interface: reads delegate straight to the
 * preferences with the caller's default, and writes go through an editor wrapper whose put, remove
 * and clear calls return the wrapper for chaining. Changes made through an edit reach the store
 * only when commit is called on that same edit.
 */
package com.cylanix.arch.prefstore;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

/**
 * A {@link KeyValueStore} backed by {@link SharedPreferences}.
 */

public class SharedPrefsWrapper implements KeyValueStore {
    private final SharedPreferences prefs;

    public SharedPrefsWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean contains(@NotNull String key) {
        return prefs.contains(key);
    }

    @SuppressLint("CommitPrefEdits")
    @NotNull
    @Override
    public KeyValueEdit edit() {
        // Each call starts a new editor, so pending changes in one edit are not shared with
        // another.
        return new SharedPrefsEditWrapper(prefs.edit());
    }

    @Override
    public boolean getBool(@NotNull String key, boolean defValue) {
        // Reading a key stored under a different type throws ClassCastException from
        // SharedPreferences instead of returning the default.
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(@NotNull String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public int getInt(@NotNull String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(@NotNull String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @NotNull
    @Override
    public String getString(@NotNull String key, @NotNull String defValue) {
        return prefs.getString(key, defValue);
    }

    private class SharedPrefsEditWrapper implements KeyValueEdit {
        private final SharedPreferences.Editor edit;

        public SharedPrefsEditWrapper(SharedPreferences.Editor edit) {
            this.edit = edit;
        }

        @NotNull
        @Override
        public KeyValueEdit clear() {
            // SharedPreferences applies clear before the puts of the same edit at commit time,
            // whatever order they were called in.
            edit.clear();
            return this;
        }

        @Override
        public void commit() {
             // Writes synchronously on the calling thread; the boolean success result from
             // SharedPreferences is dropped.
             edit.commit();
        }

        @NotNull
        @Override
        public KeyValueEdit put(@NotNull String key, boolean value) {
            // Overloads are picked by the Java type of value: put(key, 1) has no int overload, so
            // the literal widens to long and is stored via putLong; use putInt to store an int.
            edit.putBoolean(key, value);
            return this;
        }

        @NotNull
        @Override
        public KeyValueEdit putFloat(@NotNull String key, float value) {
            edit.putFloat(key, value);
            return this;
        }

        @NotNull
        @Override
        public KeyValueEdit putInt(@NotNull String key, int value) {
            edit.putInt(key, value);
            return this;
        }

        @NotNull
        @Override
        public KeyValueEdit remove(@NotNull String key) {
            edit.remove(key);
            return this;
        }

        @NotNull
        @Override
        public KeyValueEdit put(@NotNull String key, long value) {
            edit.putLong(key, value);
            return this;
        }

        @NotNull
        @Override
        public KeyValueEdit put(@NotNull String key, @NotNull String value) {
            edit.putString(key, value);
            return this;
        }
    }
}
