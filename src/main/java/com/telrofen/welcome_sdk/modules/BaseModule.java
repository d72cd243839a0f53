package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * The base of every onboarding module. It names its kind and holds the order
 * checks the modules run on the flow they are part of ({@link #verifyConfiguration}).
 */
@Keep
public abstract class BaseModule {
    private final Modules module;

    protected BaseModule(Modules module) {
        this.module = module;
    }

    public Modules getModule() {
        return module;
    }

    /** Checks that this module stands in a valid place of {@code modules}; the default accepts any place. */
    public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
    }

    private boolean isBefore(List<Modules> modules, Modules other) {
        int index = modules.indexOf(other);
        return index >= 0 && index < modules.indexOf(module);
    }

    /** This module must come after {@code required}. */
    protected void verifyIfAfter(List<Modules> modules, Modules required) throws ModuleConfigurationException {
        if (!isBefore(modules, required)) {
            throw new ModuleConfigurationException(module + " must be added after " + required);
        }
    }

    /** This module must come after {@code first} or after {@code second}. */
    protected void verifyIfAfterEither(List<Modules> modules, Modules first, Modules second) throws ModuleConfigurationException {
        if (!isBefore(modules, first) && !isBefore(modules, second)) {
            throw new ModuleConfigurationException(module + " must be added after " + first + " or " + second);
        }
    }

    /** This module must not come after {@code other}. */
    protected void verifyNotAfter(List<Modules> modules, Modules other) throws ModuleConfigurationException {
        if (isBefore(modules, other)) {
            throw new ModuleConfigurationException(module + " can't be added after " + other);
        }
    }

    /** This module can't be in one flow with {@code other}. */
    protected void verifyNotTogether(List<Modules> modules, Modules other) throws ModuleConfigurationException {
        if (modules.contains(other)) {
            throw new ModuleConfigurationException(module + " can't be added together with " + other);
        }
    }

    /** A module that adds or processes data can't come after the approval. */
    protected void verifyAddAndProcessDataNotAfterApprove(List<Modules> modules) throws ModuleConfigurationException {
        verifyNotAfter(modules, Modules.USER_APPROVAL);
    }
}
