package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.games.CasinoGameVelveTecBlockDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Per-instance subcomponent. Its Factory takes one CasinoGameVelveTecBlockDialog and injects that
 * dialog's members.
 */
@Subcomponent()
public interface InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector$CasinoGameVelveTecBlockDialogSubcomponent extends AndroidInjector<CasinoGameVelveTecBlockDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CasinoGameVelveTecBlockDialog> {
  }
}
