package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.games.GamePopupDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent whose Factory takes one GamePopupDialog instance and injects its members.
 */
@Subcomponent()
public interface InjectionContributingModule_ContributeGamePopupDialogInjector$GamePopupDialogSubcomponent extends AndroidInjector<GamePopupDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GamePopupDialog> {
  }
}
