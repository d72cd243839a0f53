/*
 * Dagger factory for ConnectivityInterceptor, which needs the Application to check the network.
 * create stores an Application provider in a new factory. get routes through createInterceptor,
 * which takes an Application from that provider and passes it to the static newInstance, where the
 * constructor runs. Each successful get yields a new ConnectivityInterceptor, since nothing is
 * cached here despite the Singleton scope metadata. Static counters state and lastState, shared by
 * all instances, are updated modulo 128 along the way.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ConnectivityInterceptor_Factory implements Factory {
    private static int lastState = 1;
    /**
     * Supplies the Application each time createInterceptor builds an interceptor.
     */
    private final Provider<Application> applicationProvider;
    private static int state = 0;

    public ConnectivityInterceptor_Factory(Provider<Application> application) {
        this.applicationProvider = application;
    }

    public static ConnectivityInterceptor_Factory create(Provider<Application> application) {
        ConnectivityInterceptor_Factory factory = new ConnectivityInterceptor_Factory(application);
        int next = state + 71;
        lastState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Static constructor path for a caller that already holds an Application, skipping the
     * provider.
     */
    public static ConnectivityInterceptor newInstance(Application application) {
        ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(application);
        int next = lastState + 93;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return connectivityInterceptor;
    }

    @Override
    public final Object get() {
        int next = state + 35;
        lastState = next % 128;
        ConnectivityInterceptor interceptor;
        if (next % 2 == 0) {
            interceptor = createInterceptor();
            int unused = 82 / 0;
        } else {
            interceptor = createInterceptor();
        }
        int next2 = lastState + 95;
        state = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return interceptor;
    }

    public final ConnectivityInterceptor createInterceptor() {
        int next = lastState + 69;
        state = next % 128;
        if (next % 2 != 0) {
            newInstance(this.applicationProvider.get());
            throw null;
        }
        ConnectivityInterceptor newInstance = newInstance(this.applicationProvider.get());
        int next2 = lastState + 33;
        state = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return newInstance;
    }
}
