// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls.
package com.salesforce.android.chat.core.model;

public class ChatSessionInfo {
  private final String sessionId;

  public ChatSessionInfo(String sessionId) { this.sessionId = sessionId; }

  public String getSessionId() { return sessionId; }
}
