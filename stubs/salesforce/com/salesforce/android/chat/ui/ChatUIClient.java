// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls. One chat session: starting it sends the pre-chat data to the agent queue and
// reports its states (Initializing, Connecting, InQueue, Connected, then Ending and Disconnected) and
// its session id to the listeners; either side may end it. LiveAgentSide plays the agent.
package com.salesforce.android.chat.ui;

import android.app.Activity;
import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.AgentInformation;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionInfo;
import com.salesforce.android.chat.core.model.ChatSessionState;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatUIClient {
  final ChatUIConfiguration configuration;
  private final List<SessionStateListener> stateListeners = new CopyOnWriteArrayList<>();
  private final List<SessionInfoListener> infoListeners = new CopyOnWriteArrayList<>();
  private final List<PreChatUIListener> preChatListeners = new CopyOnWriteArrayList<>();
  private ChatSessionState state = ChatSessionState.Ready;
  private String sessionId;

  ChatUIClient(ChatUIConfiguration configuration) {
    this.configuration = configuration;
  }

  /** Starts the chat UI in the activity: the pre-chat form is submitted and the session connects. */
  public void startChatSession(Activity activity) {
    if (state != ChatSessionState.Ready && state != ChatSessionState.Disconnected) return;
    LiveAgentSide.current = this;
    changeState(ChatSessionState.Initializing);
    for (PreChatUIListener listener : preChatListeners) listener.onPreChatSubmitted();
    changeState(ChatSessionState.Connecting);
    sessionId = UUID.randomUUID().toString();
    ChatSessionInfo info = new ChatSessionInfo(sessionId);
    for (SessionInfoListener listener : infoListeners) listener.onSessionInfoReceived(info);
    changeState(ChatSessionState.InQueue);
    changeState(ChatSessionState.Connected);
    if (configuration.chatEventListener != null) {
      configuration.chatEventListener.agentJoined(new AgentInformation("Agent"));
    }
  }

  /** Removes a pre-chat listener. */
  public void removePreChatUIListener(PreChatUIListener listener) { preChatListeners.remove(listener); }

  /** The session's state. */
  public ChatSessionState getCurrentSessionState() { return state; }

  /** Adds a session state listener. */
  public void addSessionStateListener(SessionStateListener listener) { stateListeners.add(listener); }

  /** Adds a pre-chat listener. */
  public void addPreChatUIListener(PreChatUIListener listener) { preChatListeners.add(listener); }

  /** Removes a session state listener. */
  public void removeSessionStateListener(SessionStateListener listener) { stateListeners.remove(listener); }

  /** Adds a session info listener. */
  public void addSessionInfoListener(SessionInfoListener listener) { infoListeners.add(listener); }

  /** Ends the session from the client's side. */
  public void endChatSession() { end(ChatEndReason.EndedByClient); }

  String getSessionId() { return sessionId; }

  void end(ChatEndReason reason) {
    if (state == ChatSessionState.Ready || state == ChatSessionState.Disconnected) return;
    changeState(ChatSessionState.Ending);
    changeState(ChatSessionState.Disconnected);
    for (SessionStateListener listener : stateListeners) listener.onSessionEnded(reason);
  }

  private void changeState(ChatSessionState next) {
    state = next;
    for (SessionStateListener listener : stateListeners) listener.onSessionStateChange(next);
  }
}
