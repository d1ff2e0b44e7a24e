// Stand-in of the CSJ ad SDK's entry point: init starts it for the app in the config, and
// getAdManager is null until then.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager sAdManager;

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "stand-in started for app " + config.getAppId() + " (" + config.getAppName() + ")");
        sAdManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
