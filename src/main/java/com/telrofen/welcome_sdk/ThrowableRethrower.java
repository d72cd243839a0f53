package com.telrofen.welcome_sdk;

public class ThrowableRethrower {

    private static int counter;

    // Throws the given throwable without requiring a checked-exception declaration.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {

        // The cast is erased and never checked, so t propagates unchanged.
        throw (T) t;
    }
}
