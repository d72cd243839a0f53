// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls. The org, button and deployment a chat goes to, with its pre-chat data and entities.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatUserData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChatConfiguration {
  private final String orgId;
  private final String buttonId;
  private final String deploymentId;
  private final String liveAgentPod;
  private final List<ChatUserData> userData;
  private final List<ChatEntity> entities;

  ChatConfiguration(Builder builder) {
    orgId = builder.orgId;
    buttonId = builder.buttonId;
    deploymentId = builder.deploymentId;
    liveAgentPod = builder.liveAgentPod;
    userData = Collections.unmodifiableList(new ArrayList<>(builder.userData));
    entities = Collections.unmodifiableList(new ArrayList<>(builder.entities));
  }

  /** The pre-chat data, in the order given. */
  public List<ChatUserData> getChatUserData() { return userData; }

  public List<ChatEntity> getEntities() { return entities; }
  public String getOrgId() { return orgId; }
  public String getButtonId() { return buttonId; }
  public String getDeploymentId() { return deploymentId; }
  public String getLiveAgentPod() { return liveAgentPod; }

  public static class Builder {
    private final String orgId;
    private final String buttonId;
    private final String deploymentId;
    private final String liveAgentPod;
    private final List<ChatUserData> userData = new ArrayList<>();
    private final List<ChatEntity> entities = new ArrayList<>();

    public Builder(String orgId, String buttonId, String deploymentId, String liveAgentPod) {
      this.orgId = orgId;
      this.buttonId = buttonId;
      this.deploymentId = deploymentId;
      this.liveAgentPod = liveAgentPod;
    }

    /** Sets the entities the chat creates. */
    public Builder chatEntities(ChatEntity... chatEntities) {
      entities.clear();
      entities.addAll(Arrays.asList(chatEntities));
      return this;
    }

    /** Sets the pre-chat data. */
    public Builder chatUserData(ChatUserData... data) {
      userData.clear();
      userData.addAll(Arrays.asList(data));
      return this;
    }

    public ChatConfiguration build() {
      return new ChatConfiguration(this);
    }
  }
}
