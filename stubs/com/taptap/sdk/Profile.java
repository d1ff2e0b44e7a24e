// Stand-in of the TapTap SDK's player profile.
package com.taptap.sdk;

public class Profile {
    private final String mOpenid;

    Profile(String openid) {
        mOpenid = openid;
    }

    public String getOpenid() {
        return mOpenid;
    }
}
