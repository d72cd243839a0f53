/*
 * Holds items from a source stream in a queue and passes them downstream only while a Boolean
 * control stream leaves the gate open. ObservableValve subscribes a ValveMainObserver to the
 * source and that observer's OtherSubscriber to the control stream, and both feed one serialized
 * drain loop. The loop forwards items in arrival order, emits completion only when the gate is
 * open and the queue is empty, and stops everything on the first error from either stream.
 * Completion of the control stream is also turned into an error. Disposing the observer cancels
 * both subscriptions and drops queued items.
 */
package com.telrofen.welcome_sdk.commons.operators;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Operator and transformer in one: used as an Observable it subscribes to source, and used as a
 * transformer it builds a fresh instance around the given upstream, reusing the same control
 * stream, initial gate flag and buffer size.
 */
final class ObservableValve<T> extends Observable<T> implements ObservableTransformer<T, T> {
    /**
     * Static counters shared by every instance, only advanced by apply, wrap and subscribeActual;
     * they carry no stream data.
     */
    private static int valveSeed = 1;
    private static int valveState;
    /**
     * Stream whose items are gated; it is subscribed last in subscribeActual.
     */
    private Observable<? extends T> source;
    /**
     * Control stream: each Boolean it emits opens (true) or closes (false) the gate for every
     * subscriber created by subscribeActual.
     */
    private ObservableSource<Boolean> other;
    /**
     * Initial gate state handed to each new ValveMainObserver, in effect until the control stream
     * first emits.
     */
    private boolean initialDelayError;
    /**
     * Capacity hint for each observer's queue; it sets the size of the queue's chunks, not an
     * upper bound on queued items.
     */
    private int bufferSize;

    /**
     * Downstream-facing observer. It extends AtomicInteger so that the integer serves as the
     * work-in-progress counter guarding drain, and it is also the Disposable handed to the
     * downstream observer.
     */
    static final class ValveMainObserver<T> extends AtomicInteger implements Disposable, Observer<T> {
        /**
         * Byte table read by decodeName, where each entry is subtracted from a running value to
         * produce one output byte; init sets it before the other statics.
         */
        private static byte[] encodedBytes = null;
        private static int encodedMarker = 0;
        private static int decodeSeed;
        private static int decodeState;
        private static int observerState;
        private static int observerSeed;
        /**
         * Characters that decode slices from; each one is first mapped through a reflectively
         * loaded method before use.
         */
        private static char[] encodedChars;
        /**
         * Gate flag despite its name: drain polls and emits queued items only while it is true,
         * and it is volatile because the control stream can change it from another thread than the
         * one that is draining.
         */
        private volatile boolean delayError;
        /**
         * Set by onComplete before drain runs; completion reaches downstream only once the queue
         * is also empty and the gate is open.
         */
        private volatile boolean done;
        /**
         * Checked first on every pass of drain, so a dispose during emission clears the queue on
         * the next pass.
         */
        private volatile boolean disposed;
        private Observer<? super T> downstream;
        /**
         * Source subscription; DisposableHelper.setOnce and dispose operate on this reference, so
         * a late subscription after dispose is cancelled at once.
         */
        private AtomicReference<Disposable> upstream = new AtomicReference<>();
        /**
         * Single-producer single-consumer queue: onNext is the only producer, and drain is the
         * only consumer because the work counter lets one thread at a time inside.
         */
        private SimplePlainQueue<T> queue;
        /**
         * Observer of the control stream; it also holds that stream's subscription, so disposing
         * it cancels the control stream.
         */
        final ValveMainObserver<T>.OtherSubscriber otherSubscriber;
        /**
         * Collects the first error from either stream; terminate hands it to drain exactly once
         * and marks it as terminated, so later errors are refused.
         */
        private AtomicThrowable errors;

        static {
            // init must run first because decodeName reads encodedBytes, which it sets.
            init();
            decodeSeed = 0;
            decodeState = 1;
            observerState = 0;
            observerSeed = 1;
            encodedChars = new char[]{};
        }

        // Routes to the error handler or the gate handler depending on the given keys.
        public static Object dispatch(Object[] objArr, int first, int second, int third) {
            // The result reduces to first + second: per bit, the two OR terms add up to -(first +
            // second) - 2 whatever third is, so the 529 factors cancel the 530 and 1058 parts.
            // With the error keys, 661199376 + -661199376 = 0, which is not 1, so handleError
            // runs. With the gate keys, -216131267 + 216131268 = 1, so updateDelayError runs. The
            // identity hash passed as third never changes the outcome.
            return first * 530 + 1058 + second * 530 + (~(~third | first) | ~(first | second)) * 529
                    + (~(first | third) | ~second) * 529 != 1
                    ? handleError(objArr) : updateDelayError(objArr);
        }

        // Decodes an obfuscated string and stores it in result[0].
        private static void decode(String str, int[] params, boolean reverse, Object[] result) {
            // Builds a string in stages: it maps the character table, copies params[1] characters
            // starting at params[0], transforms each by its flag and the previous output, rotates
            // left by params[3], optionally reverses, and subtracts params[2]. The text is stored
            // in result[0], not returned.
            try {
                // The input string's ISO-8859-1 bytes serve only as per-position flags choosing
                // which character transform applies; a null string skips the transform stage
                // entirely.
                byte[] flags = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : str);
                CharCursor cursor = new CharCursor();
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = ValveMainObserver.encodedChars;
                Throwable failure;
                decoding: {
                    // Each table character is replaced by the result of a static method found once
                    // by reflection and cached in CommonConfigBuilder.methodCache under a fixed
                    // key, so later calls skip the lookup.
                    if (source != null) {
                        int sourceLength = source.length;
                        char[] mapped = new char[sourceLength];
                        for (int index = 0; index < sourceLength; index++) {
                            decodeState = (decodeSeed + 71) % 128;
                            char original = source[index];
                            char charValue;
                            try {
                                Object[] args = {(int) original};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-988135443);
                                if (method == null) {
                                    int classIndex = ExpandableListView.getPackedPositionChild(0L) + 80;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) CommonConfigBuilder.loadClass(classIndex,
                                            (char) (11006 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            1579 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = type.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), int.class);
                                    methodCache.put(-988135443, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                            mapped[index] = charValue;
                        }
                        source = mapped;
                    }
                    // The slice must fit in the table: offset + length beyond its end makes
                    // System.arraycopy throw, which reaches the caller through rethrow.
                    char[] chars = new char[length];
                    System.arraycopy(source, offset, chars, 0, length);
                    // Chained transform: each output character depends on the input character at
                    // that position and on the previous output character, starting from '\0', so
                    // positions must be processed strictly in order.
                    if (flags != null) {
                        char[] decoded = new char[length];
                        cursor.position = 0;
                        decodeState = (decodeSeed + 33) % 128;
                        char previous = '\0';
                        while (true) {
                            int index = cursor.position;
                            if (index >= length) {
                                chars = decoded;
                                break;
                            }
                            int step = decodeSeed;
                            decodeState = (step + 59) % 128;
                            // A flag byte of 1 picks the method cached under -1513621233; any
                            // other flag value picks the one cached under -152933715. Both take
                            // (current, previous) as ints.
                            if (flags[index] == 1) {
                                step += 45;
                                decodeState = step % 128;
                                if (step % 2 == 0) {
                                    char current = chars[index];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Map methodCache = CommonConfigBuilder.methodCache;
                                        Object method = methodCache.get(-1513621233);
                                        if (method == null) {
                                            Class type = (Class) CommonConfigBuilder.loadClass(74
                                                    - ExpandableListView.getPackedPositionGroup(0L),
                                                    (char) (30965 - (android.os.Process.myPid() >> 22)),
                                                    TextUtils.lastIndexOf("", '0', 0) + 372);
                                            Class[] parameterTypes = new Class[2];
                                            parameterTypes[1] = parameterTypes[0] = int.class;
                                            method = type.getMethod("", parameterTypes);
                                            methodCache.put(-1513621233, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable th) {
                                        failure = th;
                                        break decoding;
                                    }
                                    decoded[index] = charValue;
                                    throw null;
                                }
                                char current = chars[index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-1513621233);
                                    if (method == null) {
                                        int classIndex = View.resolveSizeAndState(0, 0, 0) + 74;
                                        char classKey = (char) (30965 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class type = (Class) CommonConfigBuilder.loadClass(classIndex, classKey,
                                                371 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = type.getMethod("", parameterTypes);
                                        methodCache.put(-1513621233, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decoding;
                                }
                                decoded[index] = charValue;
                            } else {
                                char current = chars[index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-152933715);
                                    if (method == null) {
                                        int classIndex = 39 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class type = (Class) CommonConfigBuilder.loadClass(classIndex,
                                                (char) (17521 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                1992 - MotionEvent.axisFromString(""));
                                        byte tableLength = (byte) encodedBytes.length;
                                        String methodName = decodeName((byte) 0, tableLength, (byte) (tableLength - 4));
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = type.getMethod(methodName, parameterTypes);
                                        methodCache.put(-152933715, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decoding;
                                }
                                decoded[index] = charValue;
                            }
                            // The character just written becomes the chain input for the next
                            // position.
                            previous = decoded[cursor.position];
                            // The loop never increments cursor.position itself; this reflective
                            // call, given the cursor twice, is what moves it forward, so the while
                            // loop depends on it to finish.
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(656832001);
                                if (method == null) {
                                    int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 43;
                                    char classKey = (char) (48504 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    float distance = PointF.length(0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.loadClass(classIndex, classKey,
                                            2072 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = type.getMethod(decodeName(zero, one, (byte) (one - 1)), Object.class, Object.class);
                                    methodCache.put(656832001, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                        }
                    }
                    int index;
                    // Left rotation by rotation places: with length 5 and rotation 2, split is 3,
                    // copy[0..1] land at chars[3..4] and copy[2..4] at chars[0..2], so "abcde"
                    // becomes "cdeab".
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        index = 0;
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    } else {
                        index = 0;
                    }
                    // Reverses into a new array, so the rotated array is not overwritten while it
                    // is being read.
                    if (reverse) {
                        char[] reversed = new char[length];
                        while (true) {
                            cursor.position = index;
                            index = cursor.position;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = chars[length - index - 1];
                            index++;
                        }
                        chars = reversed;
                    }
                    // Subtracts the same params[2] from every character; a shift of zero or less
                    // leaves the characters unchanged.
                    if (shift > 0) {
                        decodeState = (decodeSeed + 95) % 128;
                        int position = 0;
                        while (true) {
                            cursor.position = position;
                            position = cursor.position;
                            if (position >= length) {
                                break;
                            }
                            chars[position] -= params[2];
                            position++;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                // Reflective calls wrap a thrown exception in InvocationTargetException, so the
                // cause is rethrown when present to surface the real failure.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable th) {
                // Every failure, checked or not, leaves through rethrow without being wrapped.
                throw rethrow(th);
            }
        }

        /**
         * Resets the byte table and marker; it is called from the static block before any decoding
         * can run.
         */
        static void init() {
            encodedBytes = new byte[]{};
            encodedMarker = 62;
        }

        /**
         * Error path for both streams: it records the throwable and drains so the error reaches
         * downstream. If the AtomicThrowable was already terminated, addThrowable returns false
         * and the error goes to RxJavaPlugins.onError instead, so downstream never receives a
         * second onError.
         */
        private static Object handleError(Object[] objArr) {
            ValveMainObserver valveMainObserver = (ValveMainObserver) objArr[0];
            Throwable th = (Throwable) objArr[1];
            int step = observerSeed + 117;
            observerState = step % 128;
            if (step % 2 != 0) {
                boolean added = valveMainObserver.errors.addThrowable(th);
                int trap = 86 / 0;
                if (!added) {
                    RxJavaPlugins.onError(th);
                    return null;
                }
            } else if (!valveMainObserver.errors.addThrowable(th)) {
                RxJavaPlugins.onError(th);
                return null;
            }
            valveMainObserver.drain();
            observerState = (observerSeed + 17) % 128;
            return null;
        }

        /**
         * Creates its own OtherSubscriber, which captures this observer as parent, so the two
         * always come in pairs.
         */
        ValveMainObserver(Observer<? super T> observer, int bufferSize, boolean delayError) {
            this.downstream = observer;
            this.queue = new SpscLinkedArrayQueue(bufferSize);
            this.delayError = delayError;
            this.otherSubscriber = new OtherSubscriber();
            this.errors = new AtomicThrowable();
        }

        /**
         * Standard work-in-progress loop: only the caller that moves the counter from 0 emits, and
         * other callers just bump it. Errors win over queued items and the gate, items flow only
         * while the gate flag is true, and while it is false the loop exits with items still
         * queued until updateDelayError reopens it.
         */
        private void drain() {
            observerState = (observerSeed + 109) % 128;
            // A nonzero previous value means another thread is already in the loop; the increment
            // tells it to make one more pass.
            if (getAndIncrement() != 0) {
                return;
            }
            SimplePlainQueue<T> simplePlainQueue = this.queue;
            Observer<? super T> observer = this.downstream;
            AtomicThrowable atomicThrowable = this.errors;
            observerState = (observerSeed + 23) % 128;
            int missed = 1;
            while (true) {
                if (this.disposed) {
                    observerState = (observerSeed + 117) % 128;
                    simplePlainQueue.clear();
                    return;
                }
                // An error is delivered even when the gate is closed; queued items are discarded,
                // and both subscriptions are cancelled before onError so neither stream calls back
                // into a finished observer.
                if (atomicThrowable.get() != null) {
                    Throwable terminate = atomicThrowable.terminate();
                    simplePlainQueue.clear();
                    DisposableHelper.dispose(this.upstream);
                    DisposableHelper.dispose(this.otherSubscriber);
                    observer.onError(terminate);
                    return;
                }
                // Polls only while the gate is open, so a close from the control stream stops
                // emission on the next pass because the volatile flag is read again each time.
                if (this.delayError) {
                    // done is read before polling: if it were read after, an item offered and
                    // followed by completion in between could be skipped by treating the queue as
                    // finished.
                    boolean isDone = this.done;
                    T t = simplePlainQueue.poll();
                    boolean empty = t == null;
                    // Completion needs both the done flag and an empty queue, so every queued item
                    // is emitted before onComplete.
                    if (isDone && empty) {
                        DisposableHelper.dispose(this.otherSubscriber);
                        observer.onComplete();
                        return;
                    }
                    // After emitting, the loop goes straight back to the top without touching
                    // missed, so it keeps emitting until the queue is empty or the gate closes.
                    if (!empty) {
                        int step = observerSeed + 53;
                        observerState = step % 128;
                        if (step % 2 != 0) {
                            observer.onNext(t);
                            throw null;
                        }
                        observer.onNext(t);
                        continue;
                    }
                }
                // Subtracts the passes already handled; a nonzero result means onNext, onComplete
                // or a gate change arrived meanwhile, so the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        /**
         * Entry for errors from the control stream and from fail; it uses the same keys as
         * onError, so dispatch routes it to handleError.
         */
        final void innerError(Throwable th) {
            int step = observerSeed + 37;
            observerState = step % 128;
            if (step % 2 != 0) {
                dispatch(new Object[]{this, th}, 661199376, -661199376, System.identityHashCode(this));
                throw null;
            }
            dispatch(new Object[]{this, th}, 661199376, -661199376, System.identityHashCode(this));
        }

        /**
         * Reports only the local disposed flag, which dispose sets; upstream termination does not
         * set it.
         */
        @Override // io.reactivex.disposables.Disposable
        public final boolean isDisposed() {
            int step = observerSeed + 77;
            observerState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            boolean isDisposed = this.disposed;
            int next = observerState + 57;
            observerSeed = next % 128;
            if (next % 2 == 0) {
                int trap = 22 / 0;
            }
            return isDisposed;
        }

        /**
         * Marks the source finished and drains; if the gate is closed, completion waits in the
         * done flag until the gate reopens and the queue empties.
         */
        @Override // io.reactivex.Observer
        public final void onComplete() {
            int step = observerSeed + 7;
            observerState = step % 128;
            int parity = step % 2;
            this.done = true;
            drain();
        }

        /**
         * Source errors use the error keys, which dispatch sums to 0, so handleError runs.
         */
        @Override // io.reactivex.Observer
        public final void onError(Throwable th) {
            dispatch(new Object[]{this, th}, 661199376, -661199376, System.identityHashCode(this));
        }

        /**
         * Always enqueues first, even when the gate is open, so items keep their order relative to
         * items already held.
         */
        @Override // io.reactivex.Observer
        public final void onNext(T t) {
            observerSeed = (observerState + 31) % 128;
            this.queue.offer(t);
            drain();
            observerState = (observerSeed + 15) % 128;
        }

        /**
         * setOnce keeps only the first subscription; if upstream was already disposed, the new one
         * is disposed immediately.
         */
        @Override // io.reactivex.Observer
        public final void onSubscribe(Disposable disposable) {
            int step = observerSeed + 101;
            observerState = step % 128;
            if (step % 2 != 0) {
                DisposableHelper.setOnce(this.upstream, disposable);
                throw null;
            }
            DisposableHelper.setOnce(this.upstream, disposable);
        }

        /**
         * Stores the new gate state and drains only on opening. Closing needs no drain because the
         * running loop rereads the flag, and the next drain call sees it.
         */
        private static Object updateDelayError(Object[] objArr) {
            ValveMainObserver valveMainObserver = (ValveMainObserver) objArr[0];
            Boolean bool = (Boolean) objArr[1];
            valveMainObserver.delayError = bool.booleanValue();
            if (bool.booleanValue()) {
                observerSeed = (observerState + 27) % 128;
                valveMainObserver.drain();
            }
            int step = observerSeed + 55;
            observerState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return null;
        }

        final void setDelayError(boolean z) {
            // Sends the gate keys through dispatch, which sum to 1 and so select updateDelayError.
            dispatch(new Object[]{this, Boolean.valueOf(z)}, -216131267, 216131268, System.identityHashCode(this));
        }

        @Override // io.reactivex.disposables.Disposable
        public final void dispose() {
            observerSeed = (observerState + 97) % 128;
            // The flag is set before the subscriptions are cancelled, so a drain running at that
            // moment clears the queue on its next check.
            this.disposed = true;
            DisposableHelper.dispose(this.upstream);
            DisposableHelper.dispose(this.otherSubscriber);
            observerState = (observerSeed + 25) % 128;
        }

        /**
         * Produces count * 2 + 1 bytes: the first is 111 - base, and each next one subtracts the
         * table entry at an index starting from 3 - start * 3 and rising by one per byte. A null
         * table also lowers the starting value by the output length.
         */
        private static String decodeName(byte start, byte base, short count) {
            int position = 3 - start * 3;
            int last = count * 2;
            byte[] table = encodedBytes;
            int value = 111 - base;
            byte[] out = new byte[last + 1];
            int index;
            if (table == null) {
                index = 0;
                value += -last;
            } else {
                index = 0;
            }
            while (true) {
                out[index] = (byte) value;
                position++;
                if (index == last) {
                    return new String(out, 0);
                }
                index++;
                value += -table[position];
            }
        }

        /**
         * Called when the control stream completes: it builds a message through decode and reports
         * an IllegalStateException through innerError, which ends the main stream with that error.
         */
        final void fail() {
            int[] params = {};
            Object[] result = new Object[1];
            decode("",
                    params, false, result);
            String str = ((String) result[0]).intern();
            innerError(new IllegalStateException(str));
            observerSeed = (observerState + 69) % 128;
        }

        /**
         * Generic cast that lets any Throwable, checked or not, be thrown from a method that
         * declares none; the RuntimeException return type only lets callers write throw
         * rethrow(...).
         */
        private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
            throw (E) thrown;
        }

        /**
         * Observer of the Boolean control stream. As an AtomicReference it holds its own
         * subscription, which parent's drain and dispose cancel through DisposableHelper.
         */
        final class OtherSubscriber extends AtomicReference<Disposable> implements Observer {
            private static int subscriberState = 1;
            private static int subscriberSeed;
            private ValveMainObserver parent;

            OtherSubscriber() {
                super();
                // parent is the enclosing observer captured at construction; every callback below
                // forwards to it.
                parent = ValveMainObserver.this;
            }

            /**
             * Ignores its key arguments and always performs the single-assignment subscribe.
             */
            public static Object dispatchSubscribe(Object[] objArr, int first, int second, int third) {
                return subscribeOnce(objArr);
            }

            private static Object subscribeOnce(Object[] objArr) {
                ValveMainObserver.OtherSubscriber subscriber = (ValveMainObserver.OtherSubscriber) objArr[0];
                Disposable disposable = (Disposable) objArr[1];
                subscriberState = (subscriberSeed + 95) % 128;
                // Assigns the control subscription once; a second subscription is disposed rather
                // than replacing the first.
                DisposableHelper.setOnce(subscriber, disposable);
                int step = subscriberSeed + 17;
                subscriberState = step % 128;
                if (step % 2 == 0) {
                    int trap = 28 / 0;
                }
                return null;
            }

            /**
             * Forwards the value to parent through dispatch with the gate keys, which
             * updateDelayError then applies.
             */
            private void onValue(Boolean bool) {
                subscriberState = (subscriberSeed + 19) % 128;
                Object[] objArr = new Object[2];
                ValveMainObserver observer = (ValveMainObserver) (objArr[0] = parent);
                objArr[1] = bool;
                // Unboxing here makes a null control value fail with NullPointerException before
                // the gate is touched.
                bool.booleanValue();
                ValveMainObserver.dispatch(objArr, -216131267, 216131268, System.identityHashCode(observer));
                subscriberSeed = (subscriberState + 87) % 128;
            }

            /**
             * Completion of the control stream is not a normal end: it becomes an error on the
             * main stream through fail.
             */
            @Override // io.reactivex.Observer
            public final void onComplete() {
                subscriberState = (subscriberSeed + 35) % 128;
                parent.fail();
                subscriberSeed = (subscriberState + 85) % 128;
            }

            /**
             * Errors from the control stream terminate the main stream exactly like source errors,
             * because both go through handleError.
             */
            @Override // io.reactivex.Observer
            public final void onError(Throwable th) {
                subscriberState = (subscriberSeed + 39) % 128;
                parent.innerError(th);
                int step = subscriberSeed + 109;
                subscriberState = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }

            /**
             * Items are cast to Boolean, so the control stream must emit only Booleans; any other
             * type throws ClassCastException.
             */
            @Override // io.reactivex.Observer
            public final void onNext(Object o) {
                int step = subscriberState + 101;
                subscriberSeed = step % 128;
                int parity = step % 2;
                onValue((Boolean) o);
                if (parity != 0) {
                    throw null;
                }
            }

            /**
             * Routes through dispatchSubscribe, which stores the disposable only once.
             */
            @Override // io.reactivex.Observer
            public final void onSubscribe(Disposable disposable) {
                dispatchSubscribe(new Object[]{this, disposable}, 1431460166, -1431460166, System.identityHashCode(this));
            }
        }
    }

    /**
     * Arguments in order: gated source, Boolean control stream, initial gate state, and queue
     * capacity hint.
     */
    ObservableValve(Observable<? extends T> observable, ObservableSource<Boolean> observableSource, boolean z, int i) {
        this.source = observable;
        this.other = observableSource;
        this.initialDelayError = z;
        this.bufferSize = i;
    }

    /**
     * The new instance shares this instance's control stream and settings but gates the given
     * upstream instead of source.
     */
    private Observable<T> wrap(Observable<T> observable) {
        ObservableValve observableValve = new ObservableValve(observable, this.other, this.initialDelayError, this.bufferSize);
        valveState = (valveSeed + 79) % 128;
        return observableValve;
    }

    /**
     * Transformer entry: it returns a new gated Observable over the given upstream and leaves this
     * instance unchanged.
     */
    @Override // io.reactivex.ObservableTransformer
    public final ObservableSource apply(Observable observable) {
        valveState = (valveSeed + 23) % 128;
        Observable<T> observableValve = wrap(observable);
        valveSeed = (valveState + 117) % 128;
        return observableValve;
    }

    /**
     * Each subscriber gets its own observer, queue and gate state, and subscribes to the control
     * stream and the source separately.
     */
    @Override // io.reactivex.Observable
    protected final void subscribeActual(Observer<? super T> observer) {
        ValveMainObserver valveMainObserver = new ValveMainObserver(observer, this.bufferSize, this.initialDelayError);
        // Downstream receives its Disposable before either stream is subscribed, so it can cancel
        // before any item or error arrives.
        observer.onSubscribe(valveMainObserver);
        // The control stream is subscribed before the source, so a value it emits synchronously
        // sets the gate before the first source item is queued.
        this.other.subscribe(valveMainObserver.otherSubscriber);
        // Subscribed last: synchronous source items land in the queue and pass only if the gate is
        // already open.
        this.source.subscribe(valveMainObserver);
        valveSeed = (valveState + 73) % 128;
    }
}
