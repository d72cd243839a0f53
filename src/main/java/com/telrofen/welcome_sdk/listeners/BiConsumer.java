package com.telrofen.welcome_sdk.listeners;

/** A callback that takes two values, such as a document type and its result. */
public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
