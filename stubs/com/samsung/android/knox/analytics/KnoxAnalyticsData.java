// Stand-in for the device maker's analytics SDK (not served by any registry): one event, its
// feature, schema version, name and properties.
package com.samsung.android.knox.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class KnoxAnalyticsData {
    private final String feature;
    private final int schemaVersion;
    private final String eventName;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public KnoxAnalyticsData(String feature, int schemaVersion, String eventName) {
        this.feature = feature;
        this.schemaVersion = schemaVersion;
        this.eventName = eventName;
    }

    public KnoxAnalyticsData setProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return feature + "/" + schemaVersion + "/" + eventName + properties;
    }
}
