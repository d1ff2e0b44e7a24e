/*
 * Connects a Unity game to the TapTap login and anti-addiction kits, and reports results to a
 * named Unity object as TapAntiAddiction_LoginResult string codes. initSDK must run first. It
 * stores the activity, client id and receiver name in static fields that later calls read. It then
 * sets up login and, through InitSMRZ, the anti-addiction kit and its callback. taptapLoginOnly
 * either starts a TapTap login or, if a token already exists, fetches the profile. In both cases
 * the profile's openid goes to AntiAddictionUIKit.startup, whose outcome arrives later in the
 * InitSMRZ callback.
 */
package com.zalvazo.taptapaccount;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.account.TDSUser;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.taptap.sdk.net.Api;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

/// <summary>
/// 插件入口工具
/// </summary>
public class TapAccount {

    /**
     * Host activity for every login and anti-addiction call; it stays null until initSDK assigns
     * it.
     */
    public static Activity mUnityActivity;
    public static Profile profile;
    public static String sClinetID;
    /**
     * Default receiver name, which initSDK replaces with its loginObject argument.
     */
    public static String sLoginObject = "TapLogin";



    /// <summary>
    /// 初始化插件
    /// </summary>
    /// <param name="activity">activity对象</param>
    /// <param name="clinetId">游戏的Id</param>
    /// <param name="loginObject">接收登录结果的Unity对象名</param>
    public static void initSDK(Activity activity,String clinetId, String loginObject) {
        mUnityActivity = activity;
        sClinetID = clinetId;
        sLoginObject = loginObject;
        Log.e("消息====",sClinetID);
        TapLoginHelper.init(mUnityActivity, sClinetID);
        // InitSMRZ reads sClinetID and mUnityActivity, so it must run after both are assigned
        // above.
        InitSMRZ();
    }

    /// <summary>
    /// 未登录时唤起 TapTap 登录；已登录且非成年时启动防沉迷，否则直接回报登录成功
    /// </summary>
    public static void taptapLoginOnly() {
         // A null current token counts as not logged in. The callback is registered before
         // startTapLogin so that this login's result reaches it.
         if (TapLoginHelper.getCurrentAccessToken() == null) {
             Log.e("消息====","未登录");
             TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
                 @Override
                 public void onLoginSuccess(AccessToken toke) {
                     Log.e("消息====","AccessToken");
                     // After a successful login, the profile openid becomes the anti-addiction
                     // user id. The startup outcome is not reported here; it comes through the
                     // InitSMRZ callback.
                     TapLoginHelper.fetchProfileForCurrentAccessToken(new Api.ApiCallback<Profile>() {
                         @Override
                         public void onSuccess(Profile profile) {
                             Log.e("消息====","防沉迷开始");
                             String userId = profile.getOpenid();
                             // 登录成功，调用后续认证、防沉迷等逻辑
                             AntiAddictionUIKit.startup(mUnityActivity, userId, true);
                         }

                         @Override
                         public void onError(Throwable throwable) {
                             //获取用户信息失败的处理
                             Log.e("错误=====", throwable.getMessage());
                             // A failed profile fetch reports -6, the same code as a cancelled or
                             // failed login.
                             SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "-6");
                         }
                     });
                 }

                 @Override
                 public void onLoginCancel() {
                         //  用户取消 TapTap 登录的处理
                         TDSUser.logOut();
                         // A cancel also logs out the TDSUser before reporting -6.
                         SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "-6");
                     Log.e("消息====","TapTap authorization cancelled");
                 }

                 @Override
                 public void onLoginError(AccountGlobalError accountGlobalError) {
                     //登录失败的处理
                     Log.e("消息====","TapTap authorization failed. cause: " + accountGlobalError.getMessage());
                     SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "-6");
                 }
             });
             // Requests the public_profile scope; the outcome arrives in the callback registered
             // above.
             TapLoginHelper.startTapLogin(mUnityActivity,"public_profile");
         } else {
             // 已经登录的处理
    //         TapAntiAddiction_LoginResult -1 防沉迷登出;
    //         TapAntiAddiction_LoginResult 0 防沉迷登陆成功;
    //         TapAntiAddiction_LoginResult -2 时长限制;
    //         TapAntiAddiction_LoginResult -3 防沉迷未成年玩家无法进行游戏;
    //         TapAntiAddiction_LoginResult -4 防沉迷实名认证过程中点击关闭实名窗口触发;
    //         TapAntiAddiction_LoginResult -5 防沉迷实名认证过程中点击切换账号时触发;
    //         TapAntiAddiction_LoginResult -6 用户取消 TapTap 登录，或登录、获取用户信息失败;
             if (AntiAddictionUIKit.getAgeRange() != 18) {
                 // Any age range other than 18 repeats the profile fetch and startup. For example,
                 // a range of 8 fetches the profile, and startup then reports through the InitSMRZ
                 // callback.
                 TapLoginHelper.fetchProfileForCurrentAccessToken(new Api.ApiCallback<Profile>() {
                     @Override
                     public void onSuccess(Profile profile) {
                         Log.e("消息====","防沉迷开始22");
                         String userId = profile.getOpenid();
                         // 登录成功，调用后续认证、防沉迷等逻辑
                         AntiAddictionUIKit.startup(mUnityActivity, userId, true);
                     }

                     @Override
                     public void onError(Throwable throwable) {
                         //获取用户信息失败的处理
                         Log.e("错误=====", throwable.getMessage());
                         SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "-6");
                     }
                 });
             } else {
                   // An age range of exactly 18 reports 0 immediately, without calling startup.
                   SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "0");
             }
         }
    }

    /// <summary>
    /// TapTap防沉迷实名
    /// </summary>
    public static void InitSMRZ(){
        Config config = new Config.Builder()
                .withClientId(sClinetID) // 当前游戏的 clientId
                .showSwitchAccount(false) // 是否显示切换账号按钮，false-不显示，true-显示
                .build();
        // The callback can fire long after init, whenever startup or the kit produces a result. It
        // reads sLoginObject at that moment, so a later initSDK call changes the receiver.
        AntiAddictionUIKit.init(mUnityActivity, config, new AntiAddictionUICallback() {
            @Override
            public void onCallback(int code, Map<String, Object> map) {

                // Maps the kit's numeric codes to Unity result strings. For example, 1050 sends
                // "-2" and 500 sends "0".
                switch(code) {
                    case 500:
                        // 防沉迷登陆成功
                        Log.e(sLoginObject,"防沉迷登陆成功");
                        SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "0");
                        break;
                    case 9002:
                        // 防沉迷实名认证过程中点击关闭实名窗口触发
                        Log.e(sLoginObject,"防沉迷实名认证过程中点击了关闭实名窗");
                        SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "-4");
                        break;
                    case 1001:
                        // 防沉迷实名认证过程中点击切换账号时触发
                        Log.e(sLoginObject,"防沉迷实名认证过程中点击了切换账号按钮");
                        SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "-5");
                        break;

                    case 1030:
                        // 防沉迷未成年玩家无法进行游戏
                        Log.e(sLoginObject,"防沉迷未成年玩家无法进行游戏");
                        SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "-3");
                        break;

                    case 1050:
                        //时长限制
                        Log.e(sLoginObject,"时长限制");
                        SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "-2");
                        break;

                    case 1000:
                        // 防沉迷登出
                        Log.e(sLoginObject,"防沉迷的登出");
                        // On logout, the kit's exit is called before -1 is sent to Unity.
                        AntiAddictionUIKit.exit();
                        SendMessageToUnity(sLoginObject, "TapAntiAddiction_LoginResult", "-1");
                        break;
                    // Codes not listed above send nothing to Unity.
                    default:
                        break;
                }

            }
        });

    }

    /**
     * Calls the named method on the named Unity object with a string argument.
     */
    public static void SendMessageToUnity(String unityName, String methodName, String content) {
        try {
            // An Exception thrown by the send is swallowed, so it does not propagate into the SDK
            // callback that called this method.
            UnityPlayer.UnitySendMessage(unityName, methodName, content);
        } catch(Exception ignored) {
        }
    }

}
