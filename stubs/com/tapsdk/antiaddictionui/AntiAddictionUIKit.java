// Stand-in of the TapTap anti-addiction SDK, not the service: every player is taken for an adult.
// The callback handed to init is kept where a test can reach it.
package com.tapsdk.antiaddictionui;

import android.app.Activity;

import com.tapsdk.antiaddiction.Config;

import java.util.HashMap;

public class AntiAddictionUIKit {
    public static final int LOGIN_SUCCESS = 500;
    public static AntiAddictionUICallback sCallback;
    private static Config sConfig;
    private static int sAgeRange = -1;

    public static void init(Activity activity, Config config, AntiAddictionUICallback callback) {
        sConfig = config;
        sCallback = callback;
    }

    public static void startup(Activity activity, String userId, boolean isTapUser) {
        sAgeRange = 18;
        sCallback.onCallback(LOGIN_SUCCESS, new HashMap<String, Object>());
    }

    public static int getAgeRange() {
        return sAgeRange;
    }

    public static void exit() {
        sAgeRange = -1;
    }
}
