/*
 * Declares one callback that receives an event type string and a raw Map of event data.
 */
package sdk.core;

import java.util.Map;

public interface EventSink {
    void send(String eventType, Map eventData);
}
