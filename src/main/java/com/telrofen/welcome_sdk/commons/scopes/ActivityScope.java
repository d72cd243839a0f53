package com.telrofen.welcome_sdk.commons.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The Dagger scope of one instance per Activity lifetime. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
