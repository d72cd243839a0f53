// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

public interface SessionStateListener {
  void onSessionStateChange(ChatSessionState state);

  void onSessionEnded(ChatEndReason reason);
}
