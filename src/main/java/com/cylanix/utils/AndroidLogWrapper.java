/*
 * Sends Logger calls to android.util.Log at the matching level, unchanged, except debug calls,
 * which write nothing.
 */
package com.cylanix.utils;

import android.util.Log;

import com.cylanix.android.core.Logger;

import org.jetbrains.annotations.NotNull;

public class AndroidLogWrapper extends Logger {
    @Override
    public void e(@NotNull String tag, @NotNull String msg, Throwable throwable) {
        // Log.e adds the throwable's stack trace to the logged message.
        Log.e(tag, msg, throwable);
    }

    public void i(@NotNull String tag, @NotNull String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void v(@NotNull String tag, @NotNull String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void w(@NotNull String tag, @NotNull String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void d(@NotNull String tag, @NotNull String msg) {
        // Debug logging is disabled.
    }

    @Override
    public boolean willLogInfo() {
        // Reports that info logging is always on, whatever the build or log settings.
        return true;
    }
}
