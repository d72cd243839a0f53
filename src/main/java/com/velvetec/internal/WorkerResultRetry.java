/*
 * Supplies one XML collector, tagged "rom": collect gathers a RomInfo snapshot, and toElement
 * turns it into a DOM Element in a fresh Document. The conversion method is taken from the
 * ReflectionLoader cache when present, or loaded reflectively otherwise, and is invoked
 * statically. Any failure is unwrapped to its cause and rethrown unchecked.
 */
package com.velvetec.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class WorkerResultRetry extends XmlCollector {
    public WorkerResultRetry(NetworkTimeWorker networkTimeWorker) {
        super(networkTimeWorker);
    }

    @Override
    final Object collect(Context context) {
        return RomInfo.collect();
    }

    @Override
    @NonNull
    protected final String getTagName() {
        return "rom";
    }

    @Override
    protected final Element toElement(Object obj) {
        try {
            // The cast fails with ClassCastException if the base class passes anything other than
            // the RomInfo produced by collect.
            RomInfo start = (RomInfo) obj;
            Document document = WarmUpLocationProvidersWorker.newDocument();
            try {
                // The converter is looked up reflectively when no cached method is available.
                Object cached = ReflectionLoader.cached(-1517653605);
                Method method = (Method) (cached == null
                        ? ReflectionLoader.load(TextUtils.indexOf("", '0') + 13614,
                        54 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) ExpandableListView.getPackedPositionType(0L), 287918047, false, "values",
                        new Class[]{Document.class, RomInfo.class})
                        : cached);
                return (Element) method.invoke(null, document, start);
            } catch (Throwable th) {
                // Reflective invoke wraps the converter's own exception, so the cause is thrown
                // when present to surface the real error instead of the wrapper.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, letting checked exceptions escape
     * without a throws clause; the declared return type only lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
