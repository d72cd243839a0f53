// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls. A pre-chat text field the user sees (and may edit) before the chat starts.
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

public class PreChatTextInputField extends ChatUserData {
  private final boolean required;
  private final int maxLength;
  private final String agentLabel;

  PreChatTextInputField(String label, String agentLabel, Builder builder) {
    super(label, builder.value, true);
    this.agentLabel = agentLabel;
    this.required = builder.required;
    this.maxLength = builder.maxLength;
  }

  public boolean isRequired() { return required; }
  public int getMaxLength() { return maxLength; }
  public String getAgentLabel() { return agentLabel; }

  public static class Builder {
    private boolean required;
    private String value;
    private int maxLength = Integer.MAX_VALUE;

    public Builder required(boolean isRequired) { required = isRequired; return this; }

    /** The value the field starts with. */
    public Builder initialValue(String initialValue) { value = initialValue; return this; }

    public Builder maxValueLength(int length) { maxLength = length; return this; }

    public PreChatTextInputField build(String label, String agentLabel) {
      return new PreChatTextInputField(label, agentLabel, this);
    }
  }
}
