// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.ui.model.QueueStyle;

public class ChatUIConfiguration {
  final ChatConfiguration chatConfiguration;
  final QueueStyle queueStyle;
  final ChatEventListener chatEventListener;

  ChatUIConfiguration(Builder builder) {
    chatConfiguration = builder.chatConfiguration;
    queueStyle = builder.queueStyle;
    chatEventListener = builder.chatEventListener;
  }

  public static class Builder {
    private ChatConfiguration chatConfiguration;
    private QueueStyle queueStyle = QueueStyle.Position;
    private ChatEventListener chatEventListener;

    public Builder chatConfiguration(ChatConfiguration configuration) { chatConfiguration = configuration; return this; }

    public Builder chatEventListener(ChatEventListener listener) { chatEventListener = listener; return this; }

    public Builder queueStyle(QueueStyle style) { queueStyle = style; return this; }

    public ChatUIConfiguration build() {
      if (chatConfiguration == null) throw new IllegalStateException("A ChatConfiguration is required");
      return new ChatUIConfiguration(this);
    }
  }
}
