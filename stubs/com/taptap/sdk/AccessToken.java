// Stand-in of the TapTap SDK's access token: it carries the openid of the player who logged in.
package com.taptap.sdk;

public class AccessToken {
    final String openid;

    AccessToken(String openid) {
        this.openid = openid;
    }
}
