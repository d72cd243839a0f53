package com.cylanix.libs.casinogamewindowlauncher.di;

import android.content.Context;
import com.cylanix.libs.casinogamewindowlauncher.CasinoGameWindowLauncher;
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.webview.CasinoGameView;
import com.cylanix.libs.casinogamewindowlauncher.utils.CasinoWebHelper;
import com.cylanix.libs.casinogamewindowlauncher.utils.ConfigManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMainComponent {
  private DaggerMainComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class MainComponentImpl implements MainComponent {
    private Provider<ConfigManager> providesConfigManagerProvider;

    private Provider<Context> providesContextProvider;

    private MainComponentImpl(GameModule gameModuleParam) {
      initialize(gameModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GameModule gameModuleParam) {
      this.providesConfigManagerProvider = DoubleCheck.provider((Provider<ConfigManager>) () -> Preconditions.checkNotNullFromProvides(gameModuleParam.providesConfigManager()));
      this.providesContextProvider = DoubleCheck.provider((Provider<Context>) () -> Preconditions.checkNotNullFromProvides(gameModuleParam.providesContext()));
    }

    private CasinoWebHelper casinoWebHelper() {
      return new CasinoWebHelper(providesContextProvider.get(), providesConfigManagerProvider.get());
    }

    @Override
    public void inject(CasinoGameView casinoGameView) {
      casinoGameView.casinoWebHelper = casinoWebHelper();
    }

    @Override
    public void inject(CasinoGameWindowLauncher gameLauncher) {
      gameLauncher.configManager = providesConfigManagerProvider.get();
    }
  }

  public static final class Builder {
    private GameModule gameModule;

    private Builder() {
    }

    public Builder gameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public MainComponent build() {
      Preconditions.checkBuilderRequirement(gameModule, GameModule.class);
      return new MainComponentImpl(gameModule);
    }
  }
}
