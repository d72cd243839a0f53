/*
 * Declares a named component with an initialize step that takes an Android Context, plus a stop
 * hook.
 */
package sdk.core;

import android.content.Context;

public interface Feature {

  public String getName();

  public void initialize(Context context);

  public void onStop();
}
