// Stand-in of the CSJ ad SDK's error: a code and a message.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int mCode;
    private final String mMsg;

    public CSJAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    @Override
    public String toString() {
        return "CSJAdError{code=" + mCode + ", msg=" + mMsg + "}";
    }
}
