/*
 * Dagger module that builds the application-scoped RemoteDataSource from four @Named services and
 * a logging flag fixed when the module is constructed.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class IncodeWelcomeRepositoryModule {
    private static int branchState = 1;
    private static int branchCounter;

    /**
     * Read only by provideRemoteDataSource, which passes it unchanged as the last constructor
     * argument.
     */
    boolean enableLogging;

    public IncodeWelcomeRepositoryModule(boolean enableLogging) {
        this.enableLogging = enableLogging;
    }

    @Provides @ApplicationScope
    public RemoteDataSource provideRemoteDataSource(
            @Named("smileToOnboardServiceSecured") SmileToOnboardService smileToOnboardServiceSecured,
            @Named("videoConferenceServiceSecured") VideoConferenceService videoConferenceServiceSecured,
            @Named("smileToOnboardServiceUnsecured") SmileToOnboardService smileToOnboardServiceUnsecured,
            @Named("videoConferenceServiceUnsecured") VideoConferenceService videoConferenceServiceUnsecured){
        // The argument order is secured smile, secured video, unsecured smile, unsecured video,
        // then the flag. Swapping two same-typed services would still compile but would put each
        // service in the wrong slot.
        RemoteDataSource source = new RemoteDataSource(smileToOnboardServiceSecured, videoConferenceServiceSecured,
                smileToOnboardServiceUnsecured, videoConferenceServiceUnsecured, enableLogging);
        branchState = (branchCounter + 69) % 128;
        return source;
    }
}
