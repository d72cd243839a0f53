/*
 * Runs an SNTP time query as a background task and hands the result to a caller-supplied callback.
 * doInBackground passes its argument array to createBind, which checks the arguments, asks its own
 * SntpClient for the time and returns that client's TimeResult. onPostExecute casts that result
 * and passes it to dispatch, which calls the superclass completion step and then the stored
 * callback. The callback field is set inside createBind, so delivery depends on doInBackground
 * having run first on the same task. Exceptions raised while reading arguments or querying are
 * passed to a method fetched through MethodCache and then recorded on the returned result.
 */
package com.velvetec.internal;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class IVelveTecClientLocationServiceType {
    public SntpService service;

    /**
     * Receives the finished TimeResult from dispatch, after the superclass completion step has
     * run.
     */
    public interface Callback {
        void accept(TimeResult o);
    }

    /**
     * Background task whose worker step produces a TimeResult and whose completion step delivers
     * it to the callback.
     */
    public static final class SntpService extends BackgroundTask {

        /**
         * Each task owns one client, and on success the result returned is this client's binder
         * field rather than a copy.
         */
        private final SntpClient client = new SntpClient();
        /**
         * Filled from the argument array in createBind and read later by dispatch; when it stays
         * null, dispatch skips delivery.
         */
        private Callback callback;
        @Override
        public final void onPostExecute(Object result) {
            cursor = (lastCursor + 123) % 128;
            dispatch((TimeResult) result);
            int parity = cursor + 1;
            lastCursor = parity % 128;
            if (parity % 2 != 0) {
                throw null;
            }
        }
        private static int stateA;
        private static int stateB = 1;
        private static int offsetKey = 1185919662;
        private static int lastCursor;
        private static int cursor = 1;
        private static short[] shortData;
        private static int charBase = -100087099;
        private static int keyA = 1210012382;
        private static byte[] byteData = {};
        // Decodes a string from the byte or short table into out[0].
        private static void decodeString(byte mask, int charOffset, short delta, int start, int length, Object[] out) {
            final DecoderState decoder = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int bound = length + (int) (keyA ^ 0xa9735e0f481f52acL);
            int step;
            if (bound == -1) {
                step = 1;
            } else {
                step = 0;
            }
            if (step != 0) {
                byte[] localByte = byteData;
                if (localByte != null) {
                    byte[] decodedBytes = new byte[localByte.length];
                    for (int i = 0, n = decodedBytes.length; i < n; i++) {
                        stateA = (stateB + 9) % 128;
                        decodedBytes[i] = (byte) (int) (localByte[i] ^ 0xa9735e0f481f52acL);
                    }
                    localByte = decodedBytes;
                }
                if (localByte != null) {
                    int parity = stateB + 95;
                    stateA = parity % 128;
                    bound = (byte) (parity % 2 != 0
                            ? (byte) (int) (byteData[start % (int) (offsetKey - -6236537639250472276L)] & 0xa9735e0f481f52acL)
                            << (int) (keyA & 0xa9735e0f481f52acL)
                            : (byte) (int) (byteData[start + (int) (offsetKey ^ 0xa9735e0f481f52acL)] ^ 0xa9735e0f481f52acL)
                            + (int) (keyA ^ 0xa9735e0f481f52acL));
                } else {
                    bound = (short) ((short) (int) (shortData[start + (int) (offsetKey ^ 0xa9735e0f481f52acL)] ^ 0xa9735e0f481f52acL) + (int) (keyA ^ 0xa9735e0f481f52acL));
                }
            }
            // When bound is zero or negative the loop never runs and out[0] receives an empty
            // builder's text.
            if (bound > 0) {
                decoder.position = start + bound - 2 + (int) (offsetKey ^ 0xa9735e0f481f52acL) + step;
                builder.append(decoder.current = (char) ((int) (charBase ^ 0xa9735e0f481f52acL) + charOffset));
                decoder.previous = decoder.current;
                byte[] localByte = byteData;
                if (localByte != null) {
                    byte[] decodedBytes = new byte[localByte.length];
                    for (int i = 0, n = decodedBytes.length; i < n; i++) {
                        stateA = (stateB + 67) % 128;
                        decodedBytes[i] = (byte) (int) (localByte[i] ^ 0xa9735e0f481f52acL);
                    }
                    localByte = decodedBytes;
                }
                boolean reuse;
                // The decoder reads byteData when it exists and falls back to shortData otherwise.
                if (localByte != null) {
                    reuse = true;
                } else {
                    stateB = (stateA + 53) % 128;
                    reuse = false;
                }
                decoder.count = 1;
                // Entries are read backwards from the start position, and because each char adds
                // to the one before it, changing one table entry shifts every later char.
                while (decoder.count < bound) {
                    stateB = (stateA + 83) % 128;
                    if (reuse) {
                        byte value = (byte) (int) (byteData[decoder.position--] ^ 0xa9735e0f481f52acL);
                        decoder.current = (char) (decoder.previous + ((byte) (value + delta) ^ mask));
                    } else {
                        short value = (short) (int) (shortData[decoder.position--] ^ 0xa9735e0f481f52acL);
                        decoder.current = (char) (decoder.previous + ((short) (value + delta) ^ mask));
                    }
                    builder.append(decoder.current);
                    decoder.previous = decoder.current;
                    decoder.count++;
                }
            }
            out[0] = builder.toString();
        }
        @Override
        public final Object doInBackground(Object[] args) {
            cursor = (lastCursor + 51) % 128;
            TimeResult binder = createBind(args);
            lastCursor = (cursor + 121) % 128;
            return binder;
        }

        /**
         * The superclass completion runs before the callback, so the callback sees the task
         * already finished.
         */
        private void dispatch(TimeResult binder) {
            cursor = (lastCursor + 113) % 128;
            super.onPostExecute(binder);
            if (callback != null) {
                lastCursor = (cursor + 83) % 128;
                if ((cursor + 83) % 2 != 0) {
                    callback.accept(binder);
                    cursor = (66 / 0);
                } else {
                    callback.accept(binder);
                }
            }
            lastCursor = (cursor + 43) % 128;
        }

        /**
         * Needs exactly three arguments and a non-empty host; any other count throws at once.
         * Failures before the client is queried leave the fresh TimeResult created here as the
         * result, with the error set on it.
         */
        private TimeResult createBind(Object[] args) {
            TimeResult binder = new TimeResult();
            try {
                if (args == null || args.length != 3)
                    throw new IllegalArgumentException("Invalid arguments for TrueTime services");
                String host = null;
                int timeOut = 0;
                lastCursor = ((cursor + 9) % 128);
                if ((cursor + 9) % 2 != 0) {
                    host = (String) ((Object[]) args)[1];
                    timeOut = ((Integer) ((Object[]) args)[1]).intValue();
                    this.callback = (Callback) ((Object[]) args)[3];
                } else {
                    host = (String) ((Object[]) args)[0];
                    timeOut = ((Integer) ((Object[]) args)[1]).intValue();
                    this.callback = (Callback) ((Object[]) args)[2];
                }
                // TextUtils.isEmpty treats both null and a zero-length string as empty, so either
                // one leads to the "SNTP host is empty" exception.
                if (!TextUtils.isEmpty(host)) {
                    Object[] decoded = new Object[1];
                    // The tag handed to requestTime is produced at runtime by decodeString, and
                    // its numeric arguments come from platform calls.
                    decodeString((byte) TextUtils.getOffsetAfter("", 0), 1307076607 - TextUtils.lastIndexOf("", '0'), (short) (ViewConfiguration.getWindowTouchSlop() >> 8), -246472706 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), -115 - View.MeasureSpec.makeMeasureSpec(0, 0), decoded);
                    client.requestTime(host, timeOut, ((String) decoded[0]).intern());
                    // requestTime's boolean result is ignored; the client records its own errors
                    // on its binder, so the returned result still carries them.
                    binder = client.binder;
                } else {
                    throw new IllegalArgumentException("SNTP host is empty");
                }
            } catch (Exception exception) {
                // The message goes in its own array to match the Object[] parameter of the
                // reflective signature (Throwable, boolean, String, Object[]).
                final Object[] resolver = new Object[]{exception.getMessage()};
                try {
                    Object[] exceptionData = new Object[]{exception, false, "An exception occurred while getting true time. Details: {0}", resolver};
                    Object cached = MethodCache.get(469141085);
                    // The cache is checked first and MethodCache.load runs only when nothing is
                    // cached under that key.
                    Method callback = (Method) (cached == null ? MethodCache.load((ViewConfiguration.getTapTimeout() >> 16) + 12880, TextUtils.lastIndexOf("", '0', 0, 0) + 52, (char) (14215 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), -1353338855, false, "values", new Class[] {Throwable.class, boolean.class, String.class, Object[].class }) : cached);
                    callback.invoke(null, exceptionData);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw sneakyThrow(cause);
                    throw sneakyThrow(e);
                }
                // Reached only when the reflective report returned normally; otherwise the rethrow
                // leaves the method before the error is stored.
                binder.setError(exception);
            }

            cursor = (lastCursor + 117) % 128;
            return binder;
        }

        /**
         * Rethrows any Throwable as if unchecked through an unchecked generic cast; the
         * RuntimeException return type lets callers write throw in front.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

}
