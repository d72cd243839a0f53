// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls. A pre-chat value: its label, whether the agent sees it, and the transcript fields it fills.
package com.salesforce.android.chat.core.model;

import java.util.Arrays;
import java.util.List;

public class ChatUserData {
  private final String label;
  private final boolean displayToAgent;
  private final List<String> transcriptFields;
  private Object value;

  public ChatUserData(String label, boolean displayToAgent, String... transcriptFields) {
    this(label, null, displayToAgent, transcriptFields);
  }

  protected ChatUserData(String label, Object value, boolean displayToAgent, String... transcriptFields) {
    this.label = label;
    this.value = value;
    this.displayToAgent = displayToAgent;
    this.transcriptFields = Arrays.asList(transcriptFields);
  }

  public String getLabel() { return label; }
  public boolean isDisplayedToAgent() { return displayToAgent; }
  public List<String> getTranscriptFields() { return transcriptFields; }

  /** The value. */
  public Object getValue() { return value; }

  /** Sets the value. */
  public void setValue(Object value) { this.value = value; }
}
