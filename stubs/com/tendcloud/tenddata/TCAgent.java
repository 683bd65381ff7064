// Stand-in for TalkingData's analytics SDK, which no registry here serves and which would send
// page visits and events to TalkingData's servers: it records nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import java.util.Map;

public final class TCAgent {
    private TCAgent() {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String eventLabel, Map<String, ?> params) {
    }
}
