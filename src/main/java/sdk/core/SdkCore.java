/*
 * Declares the central SDK contract on top of EventWriter. Features are registered, removed,
 * scoped and given context maps by name, and executors are fetched by name. Event receivers and
 * writers are attached per storage name, and the core also sets a session id and exposes an
 * internal logger.
 */
package sdk.core;

import events.EventWriter;

import com.datadog.android.api.InternalLogger;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function1;

public interface SdkCore extends EventWriter {
  public Map getFeatureContext(String featureName);

  public void updateEventReceiver(
    String storageName,
    EventSink eventSink
  );

  public ScheduledExecutorService getScheduledExecutor(String name);

  public void registerFeature(Feature feature);

  public WriteContextHost getFeatureScope(String featureName);

  public void registerEventWriter(
    String storageName,
    FeatureListener eventWriter
  );

  public InternalLogger getInternalLogger();

  public void setSessionId(UUID sessionId);

  /**
   * The updater is a raw Kotlin Function1, so its parameter and return types are not checked at
   * compile time.
   */
  public void updateFeatureContext(
    String featureName,
    Function1 updater
  );

  public ExecutorService getExecutorService(String name);

  public void removeFeature(String name);

  public void setEventReceiver(
    String storageName,
    EventSink eventConsumer
  );
}
