/*
 * Checks TapAccount's login flow against the TapTap SDK classes in the stubs. initSDK names the
 * Unity object that receives every result, taptapLoginOnly logs in and starts anti-addiction, and
 * each outcome reaches Unity as a TapAntiAddiction_LoginResult message. The stubs keep their
 * callbacks in statics, so tests fire success, cancel and anti-addiction results directly.
 */
package com.zalvazo.taptapaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.account.TDSUser;
import com.taptap.sdk.TapLoginHelper;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TapAccountTest {

    private Activity activity;

    // The SDK stand-ins keep their state in static fields: each test starts logged out.
    @Before
    public void logOut() {
        // Logs out and exits anti-addiction before a new activity is built, so no test inherits a
        // login or an age range.
        TDSUser.logOut();
        AntiAddictionUIKit.exit();
        UnityPlayer.sMessages.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void loginRunsAntiAddictionAndReportsToTheLoginObject() {
        TapAccount.initSDK(activity, "cid123", "LoginMgr");
        TapAccount.taptapLoginOnly();
        assertEquals(18, AntiAddictionUIKit.getAgeRange());
        // A second login while already logged in sends another 0 result.
        TapAccount.taptapLoginOnly();
        assertEquals(Arrays.asList("LoginMgr TapAntiAddiction_LoginResult 0", "LoginMgr TapAntiAddiction_LoginResult 0"),
                UnityPlayer.sMessages);
    }

    @Test
    public void loggedInPlayerWithNoAgeRangeStartsAntiAddictionAgain() {
        TapAccount.initSDK(activity, "cid123", "LoginMgr");
        TapAccount.taptapLoginOnly();
        // Exit clears the age range but keeps the login; logging in again must restart
        // anti-addiction, which brings back 18.
        AntiAddictionUIKit.exit();
        UnityPlayer.sMessages.clear();
        TapAccount.taptapLoginOnly();
        assertEquals(18, AntiAddictionUIKit.getAgeRange());
        assertEquals(Collections.singletonList("LoginMgr TapAntiAddiction_LoginResult 0"), UnityPlayer.sMessages);
    }

    @Test
    public void antiAddictionCodesMapToUnityResults() {
        TapAccount.initSDK(activity, "cid123", "LoginMgr");
        TapAccount.taptapLoginOnly();
        UnityPlayer.sMessages.clear();
        // Traced: 500 gives 0, 9002 gives -4, 1001 gives -5, 1030 gives -3, 1050 gives -2, 1000
        // gives -1, and 1234 sends nothing, so seven codes yield six messages.
        for (int code : new int[]{500, 9002, 1001, 1030, 1050, 1000, 1234}) {
            AntiAddictionUIKit.sCallback.onCallback(code, new HashMap<String, Object>());
        }
        assertEquals(Arrays.asList("LoginMgr TapAntiAddiction_LoginResult 0", "LoginMgr TapAntiAddiction_LoginResult -4",
                "LoginMgr TapAntiAddiction_LoginResult -5", "LoginMgr TapAntiAddiction_LoginResult -3",
                "LoginMgr TapAntiAddiction_LoginResult -2", "LoginMgr TapAntiAddiction_LoginResult -1"), UnityPlayer.sMessages);
        // The age range ends at -1 after this sequence.
        assertEquals(-1, AntiAddictionUIKit.getAgeRange());
    }

    @Test
    public void cancelledLoginLogsOutAndReportsMinusSix() {
        TapAccount.initSDK(activity, "cid123", "LoginMgr");
        TapAccount.taptapLoginOnly();
        UnityPlayer.sMessages.clear();
        // A cancel logs out, which clears the access token, and reports -6.
        TapLoginHelper.sLoginCallback.onLoginCancel();
        assertNull(TapLoginHelper.getCurrentAccessToken());
        assertEquals(Collections.singletonList("LoginMgr TapAntiAddiction_LoginResult -6"), UnityPlayer.sMessages);
    }

    @Test
    public void failedAuthorizationOrProfileFetchReportsMinusSix() {
        TapAccount.initSDK(activity, "", "TapLogin");
        TapAccount.taptapLoginOnly();
        // An empty client id makes authorization fail, and the third log under this tag records
        // it.
        assertTrue(ShadowLog.getLogsForTag("消息====").get(2).msg.startsWith("TapTap authorization failed."));
        // A login success with a null token also reports -6, which gives two -6 results in all.
        TapLoginHelper.sLoginCallback.onLoginSuccess(null);
        assertEquals(Arrays.asList("TapLogin TapAntiAddiction_LoginResult -6", "TapLogin TapAntiAddiction_LoginResult -6"),
                UnityPlayer.sMessages);
    }
}
