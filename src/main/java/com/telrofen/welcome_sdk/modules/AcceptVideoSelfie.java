/*
 * Ties this module to ACCEPT_VIDEO_SELFIE and validates a configured module list with one
 * inherited check against VIDEO_ONBOARDING.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * Represents the Accept Video Selfie module.
 */
public class AcceptVideoSelfie extends BaseModule {
    public AcceptVideoSelfie() {
        super(Modules.ACCEPT_VIDEO_SELFIE);
    }

    @Override
    public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
        // Any ModuleConfigurationException from the inherited check reaches the caller unchanged,
        // since nothing here catches it.
        verifyNotAfter(modules, Modules.VIDEO_ONBOARDING);
    }
}
