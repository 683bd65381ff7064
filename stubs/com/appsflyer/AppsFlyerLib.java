// Stand-in for the AppsFlyer SDK, which no registry here serves and which would send events to
// AppsFlyer's servers: it records nothing.
package com.appsflyer;

import android.content.Context;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String eventName, Map<String, ?> eventValues) {
    }
}
