/*
 * Loader callbacks for SignInHubActivity: the loader is built from
 * GoogleApiClient.getAllClients(), and once it finishes, the activity returns its stored result
 * code and intent and closes.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

final class zbw implements LoaderManager.LoaderCallbacks {
   final SignInHubActivity zba;

   // The second parameter only tells this constructor apart; it is not used.
   zbw(SignInHubActivity activity, zbv marker) {
      this.zba = activity;
   }

   @Override
   public final Loader onCreateLoader(int id, Bundle args) {
      return new zbc(this.zba, GoogleApiClient.getAllClients());
   }

   @Override
   public final void onLoaderReset(Loader loader) {
   }

   @Override
   public final void onLoadFinished(Loader loader, Object data) {
      // The loaded value carries nothing; only the fact that loading completed matters.
      data = (Void)data;
      SignInHubActivity activity = this.zba;
      int resultCode = activity.zbe;
      Intent resultData = this.zba.zbf;
      // The result must be set before finish() so the caller receives it.
      activity.setResult(resultCode, resultData);
      this.zba.finish();
   }
}
