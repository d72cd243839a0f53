// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls. An operation's result, handed to every handler once it is there.
package com.salesforce.android.service.common.utilities.control;

import java.util.ArrayList;
import java.util.List;

public class Async<T> {
  public interface ResultHandler<T> {
    void handleResult(Async<?> operation, T result);
  }

  private final List<ResultHandler<T>> handlers = new ArrayList<>();
  private T result;
  private boolean complete;

  /** Adds a result handler; it runs at once when the result is already there. */
  public Async<T> onResult(ResultHandler<T> handler) {
    if (complete) handler.handleResult(this, result);
    else handlers.add(handler);
    return this;
  }

  public void setResult(T value) {
    result = value;
    complete = true;
    for (ResultHandler<T> handler : new ArrayList<>(handlers)) handler.handleResult(this, value);
    handlers.clear();
  }
}
