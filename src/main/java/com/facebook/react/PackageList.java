package com.facebook.react;

import com.cylanix.android.awgeolocation.react.AWGeolocationReactPackage;
import com.cylanix.core.libs.account.react.AccountPackage;
import com.cylanix.android.awwebview.reactnative.AWWebViewReactPackage;
import com.cylanix.core.libs.commonmodules.react.CommonModulesPackage;
import com.cylanix.core.libs.wallet.react.WalletReactPackage;
import com.cylanix.libs.aceaium.react.AceAiUmReactPackage;
import com.cylanix.libs.amplitudeum.react.AmplitudeUMReactPackage;
import com.cylanix.libs.casinogo.react.CasinoGoReactPackage;
import com.cylanix.libs.casinoiosgameslist.react.CasinoGamesReactPackage;
import com.cylanix.libs.geolocationsdk.react.GeolocationSdkReactPackage;
import com.cylanix.libs.responsiblegaming.react.ResponsibleGamingPackage;
import com.cylanix.libs.sportsbookcomponents.react.SportsbookComponentsReactPackage;
import com.cylanix.coremodules.config.react.CoreConfigReactPackage;
import com.cylanix.coremodules.deeplinks.react.CoreDeepLinksPackage;
import com.cylanix.coremodules.events.react.CoreEventsPackage;
import com.cylanix.coremodules.regions.react.CoreRegionsReactPackage;
import com.cylanix.lib.corewebview.react.CoreWebViewReactPackage;
import com.pelvenor.PelveNorPackage;
import com.sollezo.MBRPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The React Native packages of the app's libraries, as React Native's autolinking lists them for
 * the app's host. Each library joins this list when it is in the app.
 */
public class PackageList {
  private final ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new CoreConfigReactPackage(),
      new CoreDeepLinksPackage(),
      new CoreEventsPackage(),
      new CoreRegionsReactPackage(),
      new CoreWebViewReactPackage(),
      new AWWebViewReactPackage(),
      new CommonModulesPackage(),
      new AccountPackage(),
      new WalletReactPackage(),
      new AceAiUmReactPackage(),
      new AmplitudeUMReactPackage(),
      new CasinoGoReactPackage(),
      new CasinoGamesReactPackage(),
      new GeolocationSdkReactPackage(),
      new AWGeolocationReactPackage(),
      new ResponsibleGamingPackage(),
      new SportsbookComponentsReactPackage(),
      new PelveNorPackage(),
      new MBRPackage()
    ));
  }
}
