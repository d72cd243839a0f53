/*
 * Decorates another FutureEventBus and forwards each call only when its object arguments are
 * non-null. A null is not thrown. It is wrapped in a NullPointerException and passed to the
 * InvocationExceptionHandler, and the call then does nothing. The methods that return a value give
 * null in that case, so their callers must expect null both from a bad argument and from the
 * parent.
 */
package com.cylanix.android.awsdkutils.eventbus;

public class SwallowNullEventBus implements FutureEventBus {

    private final FutureEventBus parent;
    private final InvocationExceptionHandler exceptionHandler;

    public SwallowNullEventBus(FutureEventBus parent, InvocationExceptionHandler handler){
        this.parent = parent;
        this.exceptionHandler = handler;
    }

    private boolean notNull(Object value){
        if(value == null){
            exceptionHandler.handle(new NullPointerException("Unexpected null on event bus!"));
            return false;
        }
        return true;
    }

    private boolean notNull(Object value1, Object value2){
        if(value1 == null || value2 == null){
            // String concatenation prints a null argument as "null", so the message shows which of
            // the two was missing, for example "Args: null, promo".
            exceptionHandler.handle(new NullPointerException("Unexpected null on event bus!" + " Args: " + value1 + ", " + value2));
            return false;
        }
        return true;
    }

    @Override
    public void cancelFuture(String tag) {
        if(notNull(tag)) {
            parent.cancelFuture(tag);
        }
    }

    @Override
    public <T> T getStickyEvent(Class<T> eventType) {
        if(notNull(eventType)){
            return parent.getStickyEvent(eventType);
        }
        // Same null that a blocked call yields, so a null here does not tell the caller whether
        // eventType was null or no sticky event was stored.
        return null;
    }

    @Override
    public void post(Object event) {
        if(notNull(event)) {
            parent.post(event);
        }
    }

    @Override
    public FuturePost postFutureUnique(Object event, long delayDuration, String tag) {
        if(notNull(event, tag)) {
            return parent.postFutureUnique(event, delayDuration, tag);
        }
        return null;
    }

    @Override
    public void postSticky(Object event) {
        if(notNull(event)) {
            parent.postSticky(event);
        }
    }

    @Override
    public void register(Object subscriber) {
        if(notNull(subscriber)) {
            parent.register(subscriber);
        }
    }

    @Override
    public void registerSticky(Object subscriber) {
        if(notNull(subscriber)) {
            parent.registerSticky(subscriber);
        }
    }

    @Override
    public void removeStickyEvent(Class<?> eventType) {
        if(notNull(eventType)) {
            parent.removeStickyEvent(eventType);
        }
    }

    @Override
    public void unregister(Object subscriber) {
        if(notNull(subscriber)) {
            parent.unregister(subscriber);
        }
    }
}
