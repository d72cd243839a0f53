/*
 * Dagger's field injector for NewBasePermissionsAwareActivity: two static setters store the
 * navigator and the permissions handler into fields of the same names on the given activity.
 */
package com.cylanix.sportsbook;

import com.cylanix.sportsbook.navigator.INavigator;
import com.cylanix.sportsbook.permissions.PermissionsHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class NewBasePermissionsAwareActivity_MembersInjector implements MembersInjector<NewBasePermissionsAwareActivity> {
  @InjectedFieldSignature("com.cylanix.sportsbook.NewBasePermissionsAwareActivity.navigator")
  public static void injectNavigator(NewBasePermissionsAwareActivity instance, INavigator navigator) {
    // A plain assignment, so the navigator field has to be visible from this package, and a null
    // argument would be stored as is.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.NewBasePermissionsAwareActivity.permissionsHandler")
  public static void injectPermissionsHandler(NewBasePermissionsAwareActivity instance,
      PermissionsHandler permissionsHandler) {
    instance.permissionsHandler = permissionsHandler;
  }
}
