// Stand-in of the CSJ ad SDK's manager: it makes the loaders and asks for no permission.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    public String getSDKVersion() {
        return "stand-in-1.0";
    }
}
