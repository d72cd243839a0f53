// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls. Builds the chat client for a configuration.
package com.salesforce.android.chat.ui;

import android.content.Context;
import com.salesforce.android.service.common.utilities.control.Async;

public class ChatUI {
  private final ChatUIConfiguration configuration;

  private ChatUI(ChatUIConfiguration configuration) {
    this.configuration = configuration;
  }

  public static ChatUI configure(ChatUIConfiguration configuration) {
    return new ChatUI(configuration);
  }

  /** The client, delivered at once. */
  public Async<ChatUIClient> createClient(Context context) {
    Async<ChatUIClient> async = new Async<>();
    async.setResult(new ChatUIClient(configuration));
    return async;
  }
}
