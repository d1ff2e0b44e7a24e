/*
 * Calls TTAdSdk.init only on the first init call; later calls, even with other ids, are ignored.
 * get does not check that init ran.
 */
package com.zalvazo.csjsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK once per process and hands out its TTAdManager.
 */
public class TTAdManagerHolder {

    private static boolean sInit = false;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId, String appName) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .build());
        // Set only after init returns, so an init that throws leaves the flag false and a later
        // call retries.
        sInit = true;
    }
}
