/*
 * Contract for an event sink: it writes entries by level, key and value with attributes, holds
 * tracking consent, and can be flushed.
 */
package events;

import process.Timestamp;

import com.datadog.android.privacy.TrackingConsent;

import java.util.Map;

public interface EventWriter {
    String getEventType();
    String getName();
    Timestamp getTime();
    void write(String level,String key,String value,Map attributes);
    void addAttributes(Map attributes);
    void setTrackingConsent(TrackingConsent trackingConsent);
    void flush();
}
