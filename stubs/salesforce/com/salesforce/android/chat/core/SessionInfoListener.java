// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatSessionInfo;

public interface SessionInfoListener {
  void onSessionInfoReceived(ChatSessionInfo sessionInfo);
}
