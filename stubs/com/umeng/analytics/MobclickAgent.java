// Stand-in for Umeng's analytics SDK, which no registry here serves and which would send events to
// Umeng's servers: it records nothing.
package com.umeng.analytics;

import android.content.Context;
import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }
}
