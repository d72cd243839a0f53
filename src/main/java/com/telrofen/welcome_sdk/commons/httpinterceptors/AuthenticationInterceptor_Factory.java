/*
 * Dagger factory for AuthenticationInterceptor, which takes no dependencies, so the single shared
 * factory held by InstanceHolder is what create returns. get delegates to createInterceptor, which
 * calls the static newInstance and so constructs a new interceptor on each call. The Singleton
 * scope is only recorded in metadata, and no instance is cached in this class. Static counters
 * state and lastState are updated modulo 128 as these methods run.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class AuthenticationInterceptor_Factory implements Factory {
    private static int lastState = 1;
    private static int state = 0;

    public static AuthenticationInterceptor_Factory create() {
        int next = lastState + 105;
        state = next % 128;
        AuthenticationInterceptor_Factory factory;
        if (next % 2 != 0) {
            factory = InstanceHolder.INSTANCE;
            int unused = 96 / 0;
        } else {
            factory = InstanceHolder.INSTANCE;
        }
        return factory;
    }

    public static AuthenticationInterceptor newInstance() {
        AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor();
        state = (lastState + 5) % 128;
        return authenticationInterceptor;
    }

    @Override
    public final Object get() {
        int next = lastState + 65;
        state = next % 128;
        if (next % 2 != 0) {
            createInterceptor();
            throw null;
        }
        AuthenticationInterceptor result = createInterceptor();
        state = (lastState + 107) % 128;
        return result;
    }

    public final AuthenticationInterceptor createInterceptor() {
        lastState = (state + 55) % 128;
        AuthenticationInterceptor interceptor = newInstance();
        lastState = (state + 61) % 128;
        return interceptor;
    }

    /**
     * Holder idiom: the JVM initializes this class, and with it INSTANCE, only on first access,
     * which gives lazy, thread-safe creation without locking.
     */
    static final class InstanceHolder {
        /**
         * These counters belong to InstanceHolder alone and hide the outer class's fields of the
         * same names inside it.
         */
        private static int lastState = 1;
        static final AuthenticationInterceptor_Factory INSTANCE = new AuthenticationInterceptor_Factory();
        private static int state;

        static {
            int next = lastState + 17;
            state = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        private InstanceHolder() {
        }
    }
}
