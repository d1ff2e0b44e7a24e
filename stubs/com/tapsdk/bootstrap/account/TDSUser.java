// Stand-in of the TapTap SDK's user: logging out drops the current access token.
package com.tapsdk.bootstrap.account;

import com.taptap.sdk.TapLoginHelper;

public class TDSUser {

    public static void logOut() {
        TapLoginHelper.logout();
    }
}
