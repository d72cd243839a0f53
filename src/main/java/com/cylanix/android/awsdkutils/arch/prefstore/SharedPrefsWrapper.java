/*
 * Adapts Android SharedPreferences to KeyValueStore. Reads go straight to the preferences and
 * return the caller's default when the key is absent. Writes go through edit, which wraps a fresh
 * SharedPreferences.Editor whose put methods return the wrapper for chaining, and nothing is
 * stored until commit is called.
 */
package com.cylanix.android.awsdkutils.arch.prefstore;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public class SharedPrefsWrapper implements KeyValueStore {

    private final SharedPreferences prefs;

    public SharedPrefsWrapper(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }

    private class SharedPrefsEditWrapper implements KeyValueEdit {

        private final SharedPreferences.Editor edit;

        public SharedPrefsEditWrapper(SharedPreferences.Editor edit) {
            this.edit = edit;
        }

        @Override
        public void commit() {
            // commit writes synchronously on the calling thread.
            edit.commit();
        }

        @NotNull
        @Override
        public KeyValueStore.KeyValueEdit put(@NotNull String key, boolean value) {
            edit.putBoolean(key, value);
            return this;
        }

        @NotNull
        @Override
        public KeyValueEdit put(@NotNull String key, @NotNull String value) {
            edit.putString(key, value);
            return this;
        }
    }

    /**
     * The editor is returned without being committed, so a caller that never calls commit loses
     * its puts.
     */
    @SuppressLint("CommitPrefEdits")
    @NotNull
    @Override
    public KeyValueEdit edit() {
        return new SharedPrefsEditWrapper(prefs.edit());
    }

    @Override
    public boolean getBool(@NotNull String s, boolean v) {
        return prefs.getBoolean(s, v);
    }

    @NotNull
    @Override
    public String getString(@NotNull String s, @NotNull String v) {
        // SharedPreferences throws ClassCastException here if the key holds a value that is not a
        // string.
        return prefs.getString(s, v);
    }
}
