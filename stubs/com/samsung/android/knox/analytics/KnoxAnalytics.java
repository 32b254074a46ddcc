// Stand-in for the device maker's analytics service (not served by any registry): it keeps the
// events logged in this process, in order, where the device would send them to its service.
package com.samsung.android.knox.analytics;

import java.util.ArrayList;
import java.util.List;

public final class KnoxAnalytics {
    private static final List<KnoxAnalyticsData> LOGGED = new ArrayList<>();

    private KnoxAnalytics() {
    }

    public static synchronized void log(KnoxAnalyticsData data) {
        LOGGED.add(data);
    }
}
