// Stand-in of the TapTap SDK's login, not the sign-in service: a login is granted at once, unless
// init gave no client id. The latest login callback is kept where a test can reach it.
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taptap.sdk.net.Api;

import java.util.UUID;

public class TapLoginHelper {
    public static TapLoginResultCallback sLoginCallback;
    private static String sClientId;
    private static AccessToken sCurrentAccessToken;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken token);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }

    public static void init(Context context, String clientId) {
        sClientId = clientId;
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        sLoginCallback = callback;
    }

    public static void startTapLogin(Activity activity, String... permissions) {
        if (TextUtils.isEmpty(sClientId)) {
            sLoginCallback.onLoginError(new AccountGlobalError("no client id: call init with the game's client id"));
            return;
        }
        sCurrentAccessToken = new AccessToken(UUID.randomUUID().toString());
        sLoginCallback.onLoginSuccess(sCurrentAccessToken);
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrentAccessToken;
    }

    public static void fetchProfileForCurrentAccessToken(Api.ApiCallback<Profile> callback) {
        if (sCurrentAccessToken == null) {
            callback.onError(new IllegalStateException("not logged in"));
            return;
        }
        callback.onSuccess(new Profile(sCurrentAccessToken.openid));
    }

    public static void logout() {
        sCurrentAccessToken = null;
    }
}
