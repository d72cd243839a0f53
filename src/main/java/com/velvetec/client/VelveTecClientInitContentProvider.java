/*
 * Runs client setup from a content provider's onCreate, which Android calls at process start
 * before Application.onCreate. A reflected check method is called first with the Context. Only
 * when it returns true and the context is an Application does setup go on: it calls
 * VelveTecClient.BoundaryCalculationWorker, then calls a second reflected method with a fixed
 * message. Any Exception makes onCreate return false, and other Throwables are thrown again
 * unchecked. The query, insert, update, delete and getType methods hold no data and do nothing.
 */
package com.velvetec.client;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvetec.internal.valueOf;

import java.lang.reflect.Method;

public class VelveTecClientInitContentProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        try {
            try {
                Context context = getContext();
                boolean initialized;
                // Reflectively invoked check; the client is only initialized when it returns true.
                try {
                    Object[] args = {context};
                    // A cached Method is used when present; otherwise valueOf.e1 resolves it with
                    // the given arguments and parameter types.
                    Object method = valueOf.valueOf(535795387);
                    // Invoked with a null receiver, so the target must be static. A null result
                    // fails on unboxing, and that NullPointerException reaches the Exception
                    // handler, so onCreate returns false.
                    initialized = (Boolean) ((Method) (method == null
                            ? valueOf.e1(ExpandableListView.getPackedPositionType(0L) + 12636,
                            64 - TextUtils.indexOf("", "", 0), (char) (-1 - TextUtils.indexOf("", '0', 0)), -1421041409,
                            false, "DependenciesNotFoundException", new Class[]{Context.class}) : method)).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // throwing the cause lets the outer handlers see the real exception type.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The instanceof test stops the Application cast from failing when the provider's
                // context is some other Context.
                if (initialized && (getContext() instanceof Application)) {
                    VelveTecClient.BoundaryCalculationWorker((Application) getContext());
                    // Reflectively invoked with the initialization message.
                    try {
                        Object[] args = {"GCInit - VelveTecClient initialized"};
                        Object method = valueOf.valueOf(290497782);
                        ((Method) (method == null
                                ? valueOf.e1((ViewConfiguration.getWindowTouchSlop() >> 8) + 12880,
                                51 + Color.argb(0, 0, 0, 0), (char) (14215 + Color.argb(0, 0, 0, 0)), -1510763854,
                                false, "BoundaryCalculationWorker", new Class[]{String.class}) : method)).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Returns true whenever no exception was thrown, even when the check returned
                // false and setup was skipped.
                return true;
            } catch (Exception e) {
                // Only Exceptions end here. An Error, including one taken out of a reflection
                // wrapper, passes this handler and reaches the outer one.
                return false;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw statement only satisfies the compiler's need for a
            // return or throw.
            throw rethrow(thrown);
        }
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Holds no data, so every query yields no cursor.
        return null;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Nothing is stored, so no rows are ever deleted.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged
        // without being wrapped or declared.
        throw (T) thrown;
    }
}
