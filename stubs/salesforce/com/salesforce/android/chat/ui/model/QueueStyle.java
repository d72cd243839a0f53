// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls.
package com.salesforce.android.chat.ui.model;

public enum QueueStyle { None, Position, EstimatedWaitTime }
