/*
 * Declares a host that exposes its Feature and StorageProvider, accepts a value, and runs a
 * Function2 callback through withWriteContext with a boolean flag.
 */
package sdk.core;

import kotlin.jvm.functions.Function2;

import provider.StorageProvider;

public interface WriteContextHost {

    Feature getFeature();

    StorageProvider getStorageProvider();

    abstract class WriteContextDefaults {
        /**
         * When bit 0 of mask is set, the passed flag is replaced by false before the call is
         * forwarded to the host. A non-null marker throws instead of forwarding.
         */
        public static void withWriteContext(WriteContextHost host, boolean flag, Function2 callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: withWriteContext");
            }
            if ((mask & 1) != 0) {
                flag = false;
            }
            host.withWriteContext(flag, callback);
        }
    }

    void withWriteContext(boolean value, Function2 callback);

    void setValue(Object value);
}
