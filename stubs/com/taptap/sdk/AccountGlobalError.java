// Stand-in of the TapTap SDK's login error.
package com.taptap.sdk;

public class AccountGlobalError {
    private final String mMessage;

    public AccountGlobalError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
