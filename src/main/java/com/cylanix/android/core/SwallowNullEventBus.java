/*
 * Wraps another FutureEventBus and checks every argument for null before forwarding. A null
 * argument is reported to the InvocationExceptionHandler as a NullPointerException, and the parent
 * is not called. Methods that return a value then give null, or false for isRegistered. Calls with
 * non-null arguments pass straight to the parent, with its results returned unchanged.
 */
package com.cylanix.android.core;

public class SwallowNullEventBus implements FutureEventBus {
    private final FutureEventBus parent;
    private final InvocationExceptionHandler exceptionHandler;

    public SwallowNullEventBus(final FutureEventBus parent, final InvocationExceptionHandler exceptionHandler) {
        this.parent = parent;
        this.exceptionHandler = exceptionHandler;
    }

    /**
     * Reports a null argument to the handler instead of throwing, so each caller only branches on
     * the returned flag.
     */
    private boolean notNull(final Object obj) {
        if (obj == null) {
            exceptionHandler.handle(new NullPointerException("Unexpected null on event bus!"));
            return false;
        }
        return true;
    }

    private boolean notNull(final Object obj1, final Object obj2) {
        if (obj1 == null || obj2 == null) {
            // Both values are concatenated into the message, so postFutureUnique(event, 500, null)
            // reports the event's string form followed by ", null", and then returns null without
            // scheduling anything.
            exceptionHandler.handle(new NullPointerException("Unexpected null on event bus! Args: " + obj1 + ", " + obj2));
            return false;
        }
        return true;
    }

    @Override
    public void cancelFuture(final String tag) {
        if (notNull(tag)) {
            parent.cancelFuture(tag);
        }
    }

    @Override
    public FuturePost postFuture(final Object o, final long delay) {
        return notNull(o) ? parent.postFuture(o, delay) : null;
    }

    @Override
    public FuturePost postFutureUnique(final Object o, final long delay, final String tag) {
        return notNull(o, tag) ? parent.postFutureUnique(o, delay, tag) : null;
    }

    @Override
    public <T> T getStickyEvent(final Class<T> aClass) {
        return notNull(aClass) ? parent.getStickyEvent(aClass) : null;
    }

    @Override
    public boolean isRegistered(final Object o) {
        // A null object counts as not registered rather than being passed to the parent.
        return notNull(o) ? parent.isRegistered(o) : false;
    }

    @Override
    public void post(final Object o) {
        if (notNull(o)) {
            parent.post(o);
        }
    }

    @Override
    public void postSticky(final Object o) {
        if (notNull(o)) {
            parent.postSticky(o);
        }
    }

    @Override
    public void register(final Object o) {
        if (notNull(o)) {
            parent.register(o);
        }
    }

    @Override
    public void registerSticky(final Object o) {
        if (notNull(o)) {
            parent.registerSticky(o);
        }
    }

    @Override
    public void removeStickyEvent(final Class<?> aClass) {
        if (notNull(aClass)) {
            parent.removeStickyEvent(aClass);
        }
    }

    @Override
    public void unregister(final Object o) {
        if (notNull(o)) {
            parent.unregister(o);
        }
    }
}
