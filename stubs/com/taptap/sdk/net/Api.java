// Stand-in of the TapTap SDK's API types: only the callback the plug-in hands in.
package com.taptap.sdk.net;

public class Api {

    public interface ApiCallback<T> {
        void onSuccess(T result);

        void onError(Throwable throwable);
    }
}
