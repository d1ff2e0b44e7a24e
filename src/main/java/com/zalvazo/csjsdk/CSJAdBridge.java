/*
 * Static bridge between Unity scripts and the com.bytedance.sdk.openadsdk ad SDK. Unity calls
 * these static methods to record placement IDs, to load and show reward, full-screen,
 * interstitial, banner, native express and splash ads, and to poll boolean getters. Ad events go
 * back to Unity through UnityPlayer.UnitySendMessage, addressed to a per-ad-type object name. All
 * state lives in static fields shared by every call, so bind must finish first: it creates the
 * TTAdNative loader and the overlay containers that the other methods use. Reward and full-screen
 * ads are held in a static slot until shown; interstitial, banner and native ads are rendered into
 * views, and a closing splash ad restarts the bound Activity.
 */
package com.zalvazo.csjsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * All members are static and calls arrive from the Unity side on a non-UI thread. For that reason,
 * any work that touches views or the SDK loader is moved onto the main thread, either through
 * sCurrentActivity.runOnUiThread or through sMainHandler.
 */
public class CSJAdBridge {

    // the Tag for AD Bridge
    private static String sTAG = "TT_AD_Bridge";
    // banner AD Tag
    private static String sBannerTAG = "CSJBannerADMgr";
    // full screen AD Tag
    private static String sFullTAG = "CSJFullscreenADMgr";
    // interaction AD Tag
    private static String sInteractionTAG = "CSJInterstitialADMgr";
    // new interaction AD Tag
    private static String sNewInteractionTAG = "CSJNewInterstitialADMgr";
    // reward AD Tag
    private static String sRewardTAG = "CSJRewardADMgr";
    // native AD Tag
    private static String sNativeTAG = "CSJNativeADMgr";
    // splash AD Tag
    private static String sSplashTAG = "CSJSplashADMgr";

    // 调试日志与Toast开关
    private static boolean sIsShowToast = false;
    /**
     * Both flags start false, so showToast neither logs nor shows a Toast until enableDebug turns
     * them on.
     */
    private static boolean sIsDebug = false;

    // subThread to runOnUIThread
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());
    // current activity
    public static Activity sCurrentActivity = null;
    // ad bridge
    private static TTAdNative mTTAdNative = null;

    /**
     * 激励视频广告
     */
    //激励视频广告缓存
    public static TTRewardVideoAd sTTRewardVideoAd = null;
    //广告是否缓存完成
    private static boolean sCachedFinished = false;
    //广告展示的时候下载条是否已经弹出？
    private static boolean sHasShowDownloadActive = false;

    // 全屏视频广告
    public static TTFullScreenVideoAd mTTFullVideoAd = null;
    // 全屏广告是否缓存完毕
    private static boolean sFullScreenCachedFinished = false;

    /**
     * 插屏广告
     */
    public static TTNativeExpressAd mTTInterstitialAd = null;
    // 广告是否缓存完毕
    private static boolean sInteractionCachedFinished = false;

    // 新插屏 新插插
    public static TTFullScreenVideoAd mTTNewInterstitialAd = null;
    // 广告是否缓存完毕
    private static boolean sNewInteractionCachedFinished = false;

    /**
     * 开屏广告
     */
    // 开屏广告加载发生超时时间fetchAdTimeout,以毫秒为单位.
    private static final int AD_TIME_OUT = 3000;
    // 开屏广告位ID
    private static String mSplashPosId = "";
    // 是否广告位加载完成
    private static boolean sSplashCacheFinished = false;

    /**
     * Banner 广告
     */
    // add the bannerView to the Activity
    public static FrameLayout mBannerContainer = null;
    /**
     * Holds the most recently loaded banner ad. closeBanner only empties the container and leaves
     * this reference in place, so hasBannerCached stays true after the banner is closed.
     */
    public static TTNativeExpressAd mTTBannerAd = null;
    /**
     * Set true by loadBanner as soon as a placement ID is recorded, not when an ad actually
     * arrives. Nothing in this class resets it.
     */
    private static boolean sBannerCachedFinished = false;

    /**
     * Native & Native Express Advertisement / Native Express Views & Style
     */
    private static TTNativeExpressAd mTTAd;
    //add Native to the Activity !!! Biger View
    private static FrameLayout mNativeContainer = null;
    /**
     * True between a successful loadNativeAd and the next ShowNativeAD. ShowNativeAD clears it,
     * and so does a load error, so each loaded native ad is reported ready only once.
     */
    private static boolean sNativeCacheFinished = false;

    // add splashView to the Activity
    private static FrameLayout mSplashSplashContainer = null;
    /**
     * Created in bind. Only onSplashRenderSuccess changes it, by toggling its visibility according
     * to mIsHalfSize.
     */
    private static LinearLayout mSplashHalfSizeLayout = null;
    /**
     * When true, showSplashAD asks for four fifths of the screen height, and the render callback
     * makes the half-size layout visible and hides the splash container.
     */
    private static boolean mIsHalfSize = false;

    /**
     * Passed to both splash listeners when showSplashAD runs. When true, closing the splash waits
     * for the click-eye flow instead of clearing the splash container.
     */
    private static boolean mIsSplashClickEye = false;
    /**
     * Kept in static fields so the click-eye listener and manager stay referenced after
     * initSplashClickEyeData returns, for as long as the splash ad may call back.
     */
    private static SplashClickEyeManager mSplashClickEyeManager = null;
    private static CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener = null;
    /**
     * Latest rendered splash ad. It is replaced on each successful render and passed to
     * SplashCardManager and to the click-eye setup.
     */
    private static CSJSplashAd mSplashAd = null;

    /**
     * Placement IDs recorded by loadAd, loadBanner and loadInteraction. They are read later by
     * showAd, showBanner and showInteractionAd, which start the actual SDK requests.
     */
    private static String mVideoRewardPos = "";
    private static String mBannerPos = "";
    private static String mInteractionPos = "";

    // 广告渲染计时起点
    private static long startTime = 0;

    private static TTAdDislike mTTAdDislike;

    /**
     * Default orientation for reward ads. loadAd replaces it, and showAd uses it when the
     * parameter string has no second field.
     */
    private static int mOrientation = 2;

    /**
     * Guards bind so that it runs once per Activity.
     */
    private static boolean bHasInit = false;

    // set debug Mode
    public static void enableDebug(boolean isDebug, boolean isShowToast) {
        // Only flips the two flags; showToast reads them each time it is called.
        sIsDebug = isDebug;
        sIsShowToast = isShowToast;
    }

    ///  Bind the TT-AD
    public static void bind(final Activity act, final String appId, final String appName) {
        // A later call returns, unless it brings a new Activity after the first has been bound
        // (the one started when a splash closes): that one gets its own containers and loader.
        if (bHasInit && (sCurrentActivity == null || sCurrentActivity == act)) {
            return;
        }
        // Set before posting, so the guard above already applies to calls that arrive while the
        // setup is still queued on the main thread.
        bHasInit = true;
        // Setup is posted to the main looper because it creates views and calls addContentView,
        // which must happen on the UI thread, while bind itself may be called from the Unity
        // thread.
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Must run before the TTAdManagerHolder.get() calls below, which use the state
                // that init sets up.
                TTAdManagerHolder.init(act, appId, appName);
                // 申请广告所需权限
                TTAdManagerHolder.get().requestPermissionIfNecessary(act);

                // From here on, every show method and showToast treats this Activity as the
                // target. It is replaced when a later bind brings a new Activity.
                sCurrentActivity = act;

                // Each container is WRAP_CONTENT and is added over the existing content. The
                // banner sits at top-center, and the native and splash containers are centered.
                mBannerContainer = new FrameLayout(sCurrentActivity);
                FrameLayout.LayoutParams bannerParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bannerParam.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

                sCurrentActivity.addContentView(mBannerContainer, bannerParam);

                mNativeContainer = new FrameLayout(sCurrentActivity);
                FrameLayout.LayoutParams NativeParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                NativeParam.gravity = Gravity.CENTER;

                sCurrentActivity.addContentView(mNativeContainer, NativeParam);

                // Added last, so it is drawn above the banner and native containers, which lets a
                // splash ad cover them.
                mSplashSplashContainer = new FrameLayout(sCurrentActivity);
                FrameLayout.LayoutParams SplashParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                SplashParams.gravity = Gravity.CENTER;

                sCurrentActivity.addContentView(mSplashSplashContainer, SplashParams);

                // Created but not attached here. onSplashRenderSuccess relies on it being non-null
                // when it sets the view's visibility.
                mSplashHalfSizeLayout = new LinearLayout(sCurrentActivity);

                /// 请求广告关键类
                mTTAdNative = TTAdManagerHolder.get().createAdNative(sCurrentActivity);

                // The SDK version only appears when debug logging or Toasts are turned on.
                showToast(sTAG, TTAdManagerHolder.get().getSDKVersion());
            }
        });
    }

    // 设置Banner广告位
    public static void loadBanner(final String bannerPos) {
        // Only records the placement. The SDK request happens each time showBanner runs, so this
        // flag means that a placement is set, not that an ad is loaded.
        mBannerPos = bannerPos;
        sBannerCachedFinished = true;
    }

    // 设置激励视频广告位
    public static void loadAd(final String videoPos, final int orientation, String mediaExtra) {
        // Records defaults that showAd falls back to. Setting sCachedFinished here makes
        // hasCachedFinished report true before any reward ad has been requested.
        mVideoRewardPos = videoPos;
        mOrientation = orientation;
        sCachedFinished = true;
    }

    // 加载激励视频广告
    public static void loadRewardVideoAd(final String codeId, final int orientation,
                                         final String user, final String goodsid, int cost, String media) {
        // Cleared first, so hasCachedFinished reads false from the start of the request until one
        // of the onRewardVideoCached callbacks sets it again.
        sCachedFinished = false;

        // The whole media string is passed through as the slot's media extra. The slot uses
        // PRELOAD type with a fixed 1920x1080 accepted image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1920, 1080)
                .setUserID(user)
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setMediaExtra(media)
                .build();
        /// 调用广告位请求接口
        if (mTTAdNative != null) {
            // The request runs only once bind has created the loader. Otherwise this method
            // returns silently and Unity receives no message.
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    // Example: code 5 with message "timeout" becomes "5|timeout", and a null
                    // message gives just "5". The same text goes to the Toast and to Unity's
                    // TTADLoadFail.
                    String msg = s == null ? i + "" : (i + "|" + s);
                    showToast(sRewardTAG, msg);
                    SendMessageToUnity(sRewardTAG, "TTADLoadFail", msg);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    // TTADLoadOk is sent before the null check below, so Unity is told the load
                    // succeeded even when the SDK hands back a null ad.
                    showToast(sTAG, "视频素材加载完毕，此时播放，网络不好，可能卡顿");
                    SendMessageToUnity(sRewardTAG, "TTADLoadOk", "");

                    // Stored so that showAdNow can show it. showAdNow clears it again, so each
                    // loaded ad is shown at most once.
                    sTTRewardVideoAd = ttRewardVideoAd;
                    if (sTTRewardVideoAd == null) {
                        return;
                    }
                    sTTRewardVideoAd.setShowDownLoadBar(true);
                    // Only show, close, completion and skip are forwarded to Unity. Bar clicks,
                    // video errors and reward checks only produce Toasts.
                    sTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            showToast(sTAG, "视频播放...");
                            SendMessageToUnity(sRewardTAG, "TTADVideoShow", "");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            showToast(sTAG, "点击下载进度条");
                        }

                        @Override
                        public void onAdClose() {
                            showToast(sTAG, "视频关闭");
                            SendMessageToUnity(sRewardTAG, "TTADVideoClose", "");
                        }

                        //视频播放完成回调
                        @Override
                        public void onVideoComplete() {
                            showToast(sTAG, "视频播放完成");
                            SendMessageToUnity(sRewardTAG, "TTADVideoComplete", "");
                        }

                        @Override
                        public void onVideoError() {
                            showToast(sTAG, "视频播放错误");
                        }

                        //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String error) {
                            // The verification result only reaches the log or Toast. Unity learns
                            // about the outcome only through the completion, skip and close
                            // messages.
                            if (rewardVerify) {
                                showToast(sTAG, "此次播放有奖励");
                            } else {
                                showToast(sTAG, "此次播放没有奖励");
                            }
                        }

                        @Override
                        public void onRewardArrived(boolean b, int i, Bundle bundle) {
                            if (b) {
                                showToast(sTAG, "此次播放有奖励");
                            } else {
                                showToast(sTAG, "此次播放没有奖励");
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            showToast(sTAG, "视频播放跳过");
                            SendMessageToUnity(sRewardTAG, "TTADVideoSkip", "");
                        }
                    });
                    // Uses the shared sHasShowDownloadActive flag, so the first onDownloadActive
                    // shows a single Toast until onIdle re-arms it.
                    sTTRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            // Resetting here lets the next download show the "downloading" Toast
                            // once more.
                            sHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!sHasShowDownloadActive) {
                                sHasShowDownloadActive = true;
                                showToast(sTAG, "下载中，点击下载区域暂停");
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(sTAG, "下载暂停，点击下载区域继续");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(sTAG, "下载失败，点击下载区域重新下载");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast(sTAG, "下载完成，点击下载区域安装");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast(sTAG, "安装完成，点击下载区域打开");
                        }
                    });
                }

                @Override
                public void onRewardVideoCached() {
                    // Caching triggers the show right away. As a result, showAd runs a full chain
                    // of load, cache and play without Unity calling showAdNow itself.
                    sCachedFinished = true;
                    showToast(sTAG, "视频已经缓存完");
                    showAdNow();
                }

                // Both cache overloads do the same thing, so the ad plays whichever of the two the
                // SDK calls.
                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    sCachedFinished = true;
                    showToast(sTAG, "视频已经缓存完");
                    showAdNow();
                }
            });
        }
    }

    // 加载全屏广告
    public static void loadFullScreenAd(final String pos_id, final int orientation) {
        // hasFullScreenCachedFinished stays false from here until a cache callback fires. onAdShow
        // resets it again.
        sFullScreenCachedFinished = false;

        // Same slot shape as the reward request, but without a user ID or media extra.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pos_id)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1920, 1080)
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        /// 调用广告位请求接口
        if (mTTAdNative != null) {
            // As with reward ads, nothing happens and Unity gets no message if bind has not
            // created the loader yet.
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    // The formatted code and message only go to the Toast. Unity's
                    // TTFullADLoadFail carries an empty string.
                    String msg = (s == null ? (i + "") : (i + "|" + s));
                    showToast(sTAG, msg);
                    SendMessageToUnity(sFullTAG, "TTFullADLoadFail", "");
                }

                //视频缓存到本地的回调
                @Override
                public void onFullScreenVideoCached() {
                    // Unlike the reward flow, caching does not show the ad; Unity has to call
                    // showFullScreenAd.
                    sFullScreenCachedFinished = true;
                    showToast(sTAG, "TTFullADLoadCached");
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    sFullScreenCachedFinished = true;
                    showToast(sTAG, "TTFullADLoadCached");
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    showToast(sTAG, "TTFullADLoadOk");
                    SendMessageToUnity(sFullTAG, "TTFullADLoadOk", "");
                    // Each successful load replaces any earlier unshown ad. showFullScreenAd later
                    // shows this one once and clears it.
                    mTTFullVideoAd = ttFullScreenVideoAd;
                    mTTFullVideoAd.setShowDownLoadBar(true);
                    mTTFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // Clearing the flag on show means a played ad is no longer reported as
                            // ready, even though the field was already cleared by
                            // showFullScreenAd.
                            sFullScreenCachedFinished = false;
                            SendMessageToUnity(sFullTAG, "TTFullADVideoShow", "");
                            showToast(sTAG, "TTFullADVideoShow");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            showToast(sTAG, "TTFullADVideoClick");
                        }

                        @Override
                        public void onAdClose() {
                            SendMessageToUnity(sFullTAG, "TTFullADVideoClose", "");
                            showToast(sTAG, "TTFullADVideoClose");
                        }

                        //视频播放完成回调
                        @Override
                        public void onVideoComplete() {
                            SendMessageToUnity(sFullTAG, "TTFullADVideoComplete", "");
                            showToast(sTAG, "TTFullADVideoComplete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            SendMessageToUnity(sFullTAG, "TTFullADVideoSkip", "");
                            showToast(sTAG, "TTFullADVideoSkipped");
                        }
                    });
                    // Shares the sHasShowDownloadActive flag with the reward and new-interstitial
                    // listeners, so the three ad types re-arm the single Toast for one another.
                    mTTFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            sHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!sHasShowDownloadActive) {
                                sHasShowDownloadActive = true;
                                showToast(sTAG, "下载中，点击下载区域暂停");
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(sTAG, "下载暂停，点击下载区域继续");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(sTAG, "下载失败，点击下载区域重新下载");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast(sTAG, "下载完成，点击下载区域安装");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast(sTAG, "安装完成，点击下载区域打开");
                        }
                    });
                }
            });
        }
    }

    /**
     * Only stores the placement and marks it ready. showInteractionAd performs the load and shows
     * the ad when rendering succeeds.
     */
    public static void loadInteraction(final String interactionPos) {
        sInteractionCachedFinished = true;
        mInteractionPos = interactionPos;
    }

    public static void loadNativeAd(final String pos_id) {
        // Needs bind to have completed, because sCurrentActivity, mTTAdNative and mNativeContainer
        // are used here without null checks.
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requests a 375 dp wide express view with a height of 0, leaving the height for
                // the SDK to choose.
                float expressViewWidth = 375f;
                float expressViewHeight = 0;
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(pos_id)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                        .build();
                // Only the load happens here. Rendering waits for ShowNativeAD, which binds the
                // listeners and calls render.
                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // Clearing on error removes any native ad still shown from an earlier
                        // load.
                        mNativeContainer.removeAllViews();
                        sNativeCacheFinished = false;
                        SendMessageToUnity(sNativeTAG, "OnADLoadFail", i + "-" + s);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // An empty result leaves the flag and mTTAd unchanged and sends nothing to
                        // Unity.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // Only the first ad is kept, which matches setAdCount(1).
                        mTTAd = list.get(0);
                        sNativeCacheFinished = true;
                        SendMessageToUnity(sNativeTAG, "OnADLoadOk", "");
                    }
                });
            }
        });
    }

    // 加载开屏广告
    public static void loadSplashAd(final String pos_id) {
        // Logs the placement ID at error level regardless of sIsDebug.
        Log.e("CSJSDK", pos_id);
        // Only records the placement. showSplashAD builds and sends the request.
        mSplashPosId = pos_id;
        sSplashCacheFinished = true;
    }

    /// 供Unity调用的查询接口

    // 查看激励视频广告是否已加载
    public static boolean hasCached() {
        // Checks for a loaded ad object. hasCachedFinished reads a flag that loadAd sets before
        // any ad exists, so the two getters can disagree.
        return (sTTRewardVideoAd != null);
    }

    public static boolean hasCachedFinished() {
        // True after loadAd or a cache callback, and false while loadRewardVideoAd is waiting.
        return sCachedFinished;
    }

    public static boolean hasFullScreenCached() {
        // True from a successful full-screen load until showFullScreenAd clears the reference.
        return (mTTFullVideoAd != null);
    }

    public static boolean hasFullScreenCachedFinished() {
        // True from caching until the ad starts showing.
        return sFullScreenCachedFinished;
    }

    public static boolean hasInteractionFinished() {
        // Set by loadInteraction and by each successful interstitial load. Nothing in this class
        // clears it.
        return sInteractionCachedFinished;
    }

    public static boolean hasNewInteractionCachedFinished() {
        // True from caching until the new interstitial starts showing, following the full-screen
        // pattern.
        return sNewInteractionCachedFinished;
    }

    public static boolean hasBannerCached() {
        // True after any banner has loaded, including after closeBanner.
        return (mTTBannerAd != null);
    }

    public static boolean hasBannerCachedFinished() {
        // Reports only that loadBanner has recorded a placement.
        return sBannerCachedFinished;
    }

    public static boolean hasNativeCached() {
        // Unlike the other "Cached" getters, this one returns a flag rather than checking an ad
        // object.
        return sNativeCacheFinished;
    }

    public static boolean hasSplashCached() {
        // Reports only that loadSplashAd has recorded a placement.
        return sSplashCacheFinished;
    }

    // 立即展示激励视频广告
    public static boolean showAdNow() {
        // Returns false without showing anything until bind has set the Activity.
        if (sCurrentActivity == null) {
            Log.i(sTAG, "请先调用bind()");
            showToast(sTAG, "请先调用bind()");
            return false;
        }
        if (sTTRewardVideoAd != null) {
            // The show is posted to the UI thread, so the reference is checked again inside the
            // runnable in case it changed before the runnable ran.
            sCurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sTTRewardVideoAd != null) {
                        sTTRewardVideoAd.showRewardVideoAd(sCurrentActivity);
                    }
                    // Cleared after showing, so a second showAdNow returns false until another ad
                    // loads.
                    sTTRewardVideoAd = null;
                }
            });
        } else {
            showToast(sTAG, "请先加载广告");
            return false;
        }
        // True only means the show was scheduled. Playback events reach Unity through the
        // interaction listener.
        return true;
    }

    // 显示激励视频广告
    public static boolean showAd(String params) {
        if (sCurrentActivity == null) {
            Log.i(sTAG, "请先调用bind()");
            showToast(sTAG, "请先调用bind()");
            return false;
        }
        // params is "codeId#orientation#userId#goodsId#num", and missing fields fall back to
        // defaults. Example: "945#1#u7#g2#3" gives code "945", orientation 1, user "u7", goods
        // "g2" and num 3, while "945" alone keeps mOrientation. A null params throws at split.
        String[] strs = params.split("#");
        String finalCodeId = mVideoRewardPos;
        int finalOrientation = mOrientation;
        String finalUserID = "";
        String finalGoodsID = "-1";
        int finalNum = 0;
        // "".split("#") returns one empty element, so the extra check keeps mVideoRewardPos
        // instead of using that empty string.
        if (strs.length > 0 && !"".equals(params)) {
            finalCodeId = strs[0];
        }
        if (strs.length > 1) {
            // A non-numeric orientation or num field throws NumberFormatException to the caller
            // before any load is scheduled.
            finalOrientation = Integer.parseInt(strs[1]);
        }
        if (strs.length > 2) {
            finalUserID = strs[2];
        }
        if (strs.length > 3) {
            finalGoodsID = strs[3];
        }
        if (strs.length > 4) {
            finalNum = Integer.parseInt(strs[4]);
        }
        // Happens when params is empty and loadAd never set a placement, or when the first field
        // is empty, as in "#1".
        if ("".equals(finalCodeId)) {
            Log.i(sTAG, "CodeId 为空");
            showToast(sTAG, "CodeId 为空");
            return false;
        }

        // Final copies so the anonymous Runnable can capture them.
        final String codeId = finalCodeId;
        final int orientation = finalOrientation;
        final String goodsID = finalGoodsID;
        final String user = finalUserID;
        final int num = finalNum;

        // The load runs on the UI thread. Once the video caches, the callback calls showAdNow, so
        // this one call both loads and plays the ad.
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The full original params string, not only the code ID, becomes the slot's media
                // extra.
                loadRewardVideoAd(codeId, orientation, user, goodsID, num, params);
            }
        });

        // Returns true as soon as the load is queued; load failures arrive later as TTADLoadFail.
        return true;
    }

    // 立即显示全屏广告
    public static boolean showFullScreenAd() {
        // Same show-once pattern as showAdNow, applied to the full-screen slot filled by
        // loadFullScreenAd.
        if (sCurrentActivity == null) {
            Log.i(sTAG, "请先调用bind()");
            showToast(sTAG, "请先调用bind()");
            return false;
        }
        // Returns false when nothing is loaded, including after the ad was already shown once.
        if (mTTFullVideoAd != null) {
            sCurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTTFullVideoAd != null) {
                        mTTFullVideoAd.showFullScreenVideoAd(sCurrentActivity);
                    }
                    // Cleared even if the ad was null by the time the runnable ran, so
                    // hasFullScreenCached reads false afterwards.
                    mTTFullVideoAd = null;
                }
            });
        } else {
            showToast(sTAG, "请先加载广告");
            return false;
        }
        return true;
    }

    // 立即显示高级插屏广告
    public static boolean showNewInteractionAd() {
        // Same pattern for the ad filled by loadNewInteraction.
        if (sCurrentActivity == null) {
            Log.i(sTAG, "请先调用bind()");
            showToast(sTAG, "请先调用bind()");
            return false;
        }
        if (mTTNewInterstitialAd != null) {
            sCurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTTNewInterstitialAd != null) {
                        mTTNewInterstitialAd.showFullScreenVideoAd(sCurrentActivity);
                    }
                    // Cleared after the show so that each loaded new interstitial plays at most
                    // once.
                    mTTNewInterstitialAd = null;
                }
            });

        } else {
            showToast(sTAG, "请先加载广告");
            return false;
        }
        return true;
    }

//////// < 插屏广告
    // 立即显示插屏广告
    public static boolean showInteractionAd() {
        // Loading, rendering and showing all start from this call. Each call issues a fresh
        // request for mInteractionPos and shows the ad in onRenderSuccess.
        if (sCurrentActivity == null) {
            Log.i(sTAG, "请先调用bind()");
            showToast(sTAG, "请先调用bind()");
            return false;
        }
        ///> 加载插屏广告
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Express size is 450x300 dp. The load type is LOAD, while the video ad types in
                // this class use PRELOAD.
                float width = 450;
                float height = 300;
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(mInteractionPos)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(width, height)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build();
                /// 调用广告位请求接口
                if (mTTAdNative != null) {
                    // Without a loader this does nothing, yet the method still returns true.
                    mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            String msg = (s == null ? (i + "") : (i + "|" + s));
                            showToast(sTAG, msg);
                            SendMessageToUnity(sInteractionTAG, "TTInterADLoadFail", "");
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            if (ads == null || ads.size() == 0) {
                                return;
                            }
                            // Replaces the previous interstitial. The render-success callback
                            // shows this field, not the ad that was passed in.
                            mTTInterstitialAd = ads.get(0);
                            /// call render here!!!
                            mTTInterstitialAd.render();

                            // Set on each successful load, after the placement flag that
                            // loadInteraction set.
                            sInteractionCachedFinished = true;
                            showToast(sInteractionTAG, "OnADLoadOk");
                            SendMessageToUnity(sInteractionTAG, "OnADLoadOk", "");
                            // Attaches the click, show and render callbacks and the default
                            // dislike handling. Showing happens only once onRenderSuccess fires.
                            bindInteractionAdListener(mTTInterstitialAd);
                            // Start of the timing window measured by the render log lines.
                            // startTime is shared, so a banner or native load started meanwhile
                            // moves it.
                            startTime = System.currentTimeMillis();
                        }
                    });
                }
            }
        });
        return true;
    }

    /**
     * Maps express-ad callbacks to Unity messages on the interstitial object. A render failure is
     * reported as TTInterADLoadFail and a render success shows the ad.
     */
    private static void bindInteractionAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                showToast(sInteractionTAG, "广告被点击");
                SendMessageToUnity(sInteractionTAG, "TTInterADVideoClicked", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                showToast(sInteractionTAG, "广告展示");
                SendMessageToUnity(sInteractionTAG, "TTInterADVideoShow", "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the milliseconds elapsed since startTime. Example: render at 10,450 ms
                // against a start at 10,000 ms logs "render fail:450".
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                showToast(sInteractionTAG, msg + " code:" + code);
                SendMessageToUnity(sInteractionTAG, "TTInterADLoadFail", "");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                showToast(sInteractionTAG, "渲染成功");

                // The ad is shown over whichever Activity is currently bound.
                mTTInterstitialAd.showInteractionExpressAd(sCurrentActivity);
            }
        });
        //dislike设置
        bindInteractionDislike(ad, false);
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            // Only download-type ads get the download listener below; every other interaction type
            // stops here.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showToast(sInteractionTAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(sInteractionTAG, "下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(sInteractionTAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(sInteractionTAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                showToast(sInteractionTAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showToast(sInteractionTAG, "点击安装");
            }
        });
    }

    /**
     * 设置Dislike弹窗，使用私有化dialog
     */

    private static void bindInteractionDislike(TTNativeExpressAd ad, boolean customStyle) {
        // With customStyle, a private DislikeDialog is built. Both call sites in this class pass
        // false, so the default template callback below is the one used.
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // With no filter words there is nothing to offer, so no dialog is attached and the ad
            // keeps the SDK's own dislike behavior.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            // The dialog is created with the bound Activity as its context.
            final DislikeDialog dislikeDialog = new DislikeDialog(sCurrentActivity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    showToast(sInteractionTAG, "点击 " + filterWord.getName());
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    showToast(sInteractionTAG, "点击了为什么看到此广告");
                }
            });
            // Hands the dialog to the SDK, which opens it when the user asks to dislike the ad.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(sCurrentActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Picking a dislike reason sends TTInterADVideoComplete and then OnADClose, so
                // Unity treats the dismissal as a finished and closed interstitial.
                showToast(sInteractionTAG, "点击 " + value);
                SendMessageToUnity(sInteractionTAG, "TTInterADVideoComplete", "");
                SendMessageToUnity(sInteractionTAG, "OnADClose", "");
            }

            @Override
            public void onCancel() {
                showToast(sInteractionTAG, "点击取消");
            }

            @Override
            public void onShow() {

            }
        });
    }
    
    /**
     * Loads a full-screen video ad into a slot of its own with its own flag and Unity object name,
     * so it does not disturb the full-screen ad from loadFullScreenAd.
     */
    public static void loadNewInteraction(final String pos_id, final int orientation) {
        // Stays false until a cache callback fires; onAdShow clears it again.
        sNewInteractionCachedFinished = false;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pos_id)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1920, 1080)
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        /// 调用广告位请求接口
        if (mTTAdNative != null) {
            // Like the other preload paths, this does nothing and tells Unity nothing if bind has
            // not created the loader.
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    String msg = (s == null ? (i + "") : (i + "|" + s));
                    showToast(sTAG, msg);
                    SendMessageToUnity(sNewInteractionTAG, "TTNewInterADLoadFail", "");
                }

                //视频缓存到本地的回调
                @Override
                public void onFullScreenVideoCached() {
                    // Caching does not trigger a show; Unity must call showNewInteractionAd.
                    sNewInteractionCachedFinished = true;
                    showToast(sTAG, "TTNewInterADLoadCached");
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    sNewInteractionCachedFinished = true;
                    showToast(sTAG, "TTNewInterADLoadCached");
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    showToast(sTAG, "TTNewInterADLoadOk");
                    SendMessageToUnity(sNewInteractionTAG, "TTNewInterADLoadOk", "");
                    // Any earlier unshown new interstitial is replaced.
                    mTTNewInterstitialAd = ttFullScreenVideoAd;
                    mTTNewInterstitialAd.setShowDownLoadBar(true);
                    mTTNewInterstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // Clearing on show keeps hasNewInteractionCachedFinished false after
                            // playback until another ad caches.
                            sNewInteractionCachedFinished = false;
                            SendMessageToUnity(sNewInteractionTAG, "TTNewInterADVideoShow", "");
                            showToast(sTAG, "TTNewInterADVideoShow");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            showToast(sTAG, "TTNewInterADVideoClick");
                        }

                        @Override
                        public void onAdClose() {
                            SendMessageToUnity(sNewInteractionTAG, "TTNewInterADVideoClose", "");
                            showToast(sTAG, "TTNewInterADVideoClose");
                        }

                        //视频播放完成回调
                        @Override
                        public void onVideoComplete() {
                            SendMessageToUnity(sNewInteractionTAG, "TTNewInterADVideoComplete", "");
                            showToast(sTAG, "TTNewInterADVideoComplete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            SendMessageToUnity(sNewInteractionTAG, "TTNewInterADVideoSkip", "");
                            showToast(sTAG, "TTNewInterADVideoSkip");
                        }
                    });
                    mTTNewInterstitialAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            sHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!sHasShowDownloadActive) {
                                sHasShowDownloadActive = true;
                                showToast(sTAG, "下载中，点击下载区域暂停");
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(sTAG, "下载暂停，点击下载区域继续");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(sTAG, "下载失败，点击下载区域重新下载");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast(sTAG, "下载完成，点击下载区域安装");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast(sTAG, "安装完成，点击下载区域打开");
                        }
                    });
                }
            });
        }
    }

    //////// > 插屏广告

 //////// < Native 广告
	// 展示已加载的Native广告
    public static void ShowNativeAD() {
        // Needs bind and a successful loadNativeAd, because mTTAd and mNativeContainer are used
        // without null checks.
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /// 首先清空容器内容
                mNativeContainer.removeAllViews();
                // Clearing the flag before rendering makes hasNativeCached report false once the
                // ad has been handed over for display.
                sNativeCacheFinished = false;
                // Starts the render timing window that the log lines in bindAdListener read.
                startTime = System.currentTimeMillis();
                /// 绑定广告
                bindAdListener(mTTAd, sNativeTAG, mNativeContainer);
                // render fires onRenderSuccess, which puts the rendered view into the native
                // container.
                mTTAd.render();
            }
        });
    }

//////// >Native 广告

/////Banner 广告
    public static void showBanner() {
        // Without a bound Activity the call quietly does nothing and sends nothing to Unity.
        if (sCurrentActivity == null) {
            return;
        }
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /// 清空容器
                mBannerContainer.removeAllViews();

                // The request asks for a 400x50 dp express view and a 400x50 image size.
                float expressViewWidth = 400;
                /**
                 * 期望模板广告view的高,单位dp。
                 * 如果是信息流广告参数为0,为0的情况下sdk会自动调节广告的高度,宽度会按照设置的参数适配
                 */
                float expressViewHeight = 50;

                ///> 加载Banner广告
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(mBannerPos)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                        .setImageAcceptedSize(400, 50)
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .build();
                // Each call reloads the banner for mBannerPos, so showing the banner again fetches
                // a new ad.
                mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // The container is cleared on failure too, and Unity receives the SDK's
                        // message text, which can be null.
                        mBannerContainer.removeAllViews();
                        showToast(sBannerTAG, "load error : " + i + ", " + s);
                        SendMessageToUnity(sBannerTAG, "OnADLoadFail", s);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                        if (ttNativeExpressAds == null || ttNativeExpressAds.size() == 0) {
                            return;
                        }
                        // Only the first ad of the list is used, which matches setAdCount(1).
                        mTTBannerAd = ttNativeExpressAds.get(0);
                        showToast(sBannerTAG, "onBannerAdLoad");

                        SendMessageToUnity(sBannerTAG, "OnADLoadOk", "");
                        // Binding before render ensures the render callbacks find the listener
                        // already set.
                        bindAdListener(mTTBannerAd, sBannerTAG, mBannerContainer);
                        startTime = System.currentTimeMillis();
                        mTTBannerAd.render();
                    }
                });
            }
        });
    }


    /**
     * Hides the banner by emptying its container and tells Unity the banner finished and closed,
     * as a dislike selection does.
     */
    public static void closeBanner() {
        if (sCurrentActivity == null) {
            return;
        }
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /// 清空容器
                mBannerContainer.removeAllViews();

                // Runs on the UI thread because it changes the container's views.
                showToast(sBannerTAG, "强制关闭");
                SendMessageToUnity(sBannerTAG, "OnADComplete", "");
                SendMessageToUnity(sBannerTAG, "OnADClose", "");
            }
        });
    }

    /**
     * Shared by the banner and native ads. The sTAG parameter hides the static field of the same
     * name, so every Toast and Unity message here goes to the object the caller passed in.
     */
    private static void bindAdListener(TTNativeExpressAd ad, final String sTAG, final FrameLayout container) {
        // Clicks and shows are forwarded as OnADClicked and OnADShow. A render success replaces
        // the container's content with the rendered view.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                showToast(sTAG, "广告被点击");
                SendMessageToUnity(sTAG, "OnADClicked", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                showToast(sTAG, "广告展示");
                SendMessageToUnity(sTAG, "OnADShow", "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure is only logged and toasted; Unity receives no message here.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                showToast(sTAG, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                showToast(sTAG, "渲染成功");
                // The container is emptied first, so at most one ad view is shown in it at a time.
                container.removeAllViews();
                container.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false, sTAG, container);
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            // Ads that are not download-type get no download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showToast(sTAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(sTAG, "下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(sTAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(sTAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                showToast(sTAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showToast(sTAG, "点击安装");
            }
        });
    }

    /**
     * 设置Dislike弹窗，使用私有化dialog
     */

    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle, final String sTAG, final FrameLayout container) {
        // Same logic as bindInteractionDislike, except that dislike actions also empty the given
        // container.
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words no custom dialog is attached.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(sCurrentActivity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    showToast(sTAG, "点击 " + filterWord.getName());
                    // The ad is removed from view at once, but Unity receives no close message on
                    // this path.
                    container.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    showToast(sTAG, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(sCurrentActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Removes the ad and sends OnADComplete and then OnADClose, which matches
                // closeBanner.
                container.removeAllViews();
                showToast(sTAG, "点击 " + value);
                SendMessageToUnity(sTAG, "OnADComplete", "");
                SendMessageToUnity(sTAG, "OnADClose", "");
            }

            @Override
            public void onCancel() {
                showToast(sTAG, "点击取消");
            }

            @Override
            public void onShow() {
            }
        });
    }
///Banner 广告

//////// < 开屏广告
        /// 投放广告 &{mIsHalfSize}: 是否设置了半屏效果
    public static void showSplashAD() {

        // Builds a fresh loader for the current Activity, replacing the one from bind. This needs
        // bind to have set sCurrentActivity and loadSplashAd to have set the placement.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(sCurrentActivity);
        ///> 加载开屏广告
        // 获取屏幕的宽高
        float screenWidthInDp = UIUtils.getScreenWidthDp(sCurrentActivity);
        // The express size is given in dp and the image size in pixels, so both sets of screen
        // measurements are computed.
        int screenWidthInPx = UIUtils.getScreenWidthInPx(sCurrentActivity);
        int screenHeightInPx = UIUtils.getScreenHeight(sCurrentActivity);
        float screenHeightInDp = UIUtils.px2dip(sCurrentActivity, screenHeightInPx);

        if (mIsHalfSize) {// 半屏
            // Half-size mode keeps four fifths of the height. Example: 2400 px gives 1920 px, and
            // 800 dp gives 640 dp.
            screenHeightInDp = screenHeightInDp * 4 / 5f;
            screenHeightInPx = (int) (screenHeightInPx * 4 / 5f);
        }

        Log.e("CSJSDK", "showSplashAD");

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mSplashPosId)
                .setExpressViewAcceptedSize(screenWidthInDp, screenHeightInDp)
                // 必须参数 （像素值 不是dp）
                .setImageAcceptedSize(screenWidthInPx, screenHeightInPx)
                .build();

        // The click-eye flag is copied into the listener now, so later changes to
        // mIsSplashClickEye do not reach this request.
        CSJSplashAd.SplashAdListener splashAdListener = new SplashAdListener(sCurrentActivity, mIsSplashClickEye);
        // The SDK stops waiting for a splash ad after AD_TIME_OUT, which is 3000 ms.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad is ignored, so no view, listener or close handling is set up.
                if (csjSplashAd == null) {
                    return;
                }
                // Kept statically so the callbacks below and the click-eye setup refer to this ad.
                mSplashAd = csjSplashAd;
                //设置开屏广告容器
                if (mIsHalfSize) {
                    // In half-size mode the ad is still placed in the splash container, which is
                    // then hidden while the half-size layout becomes visible.
                    mSplashHalfSizeLayout.setVisibility(View.VISIBLE);
                    mSplashAd.showSplashView(mSplashSplashContainer);
                    mSplashSplashContainer.setVisibility(View.GONE);
                } else {
                    // In full-size mode the ad fills the centered splash container added in bind.
                    mSplashAd.showSplashView(mSplashSplashContainer);
                    mSplashHalfSizeLayout.setVisibility(View.GONE);
                }

                // The close and show callbacks are attached only after the view has been placed.
                mSplashAd.setSplashAdListener(splashAdListener);
                // 4: 下载类广告
                if (csjSplashAd.getInteractionType() == 4) {
                    mSplashAd.setDownloadListener(new SplashDownloadListener());
                }

                // When the card closes, a new instance of the current Activity class is started
                // and this one is finished. That new Activity is the case bind's guard lets
                // through.
                SplashCardManager.getInstance().init(sCurrentActivity, mSplashAd, mSplashAd.getSplashView(), new SplashCardManager.Callback() {
                    @Override
                    public void onClose() {
                        // An explicit intent for the same class, so the game's Activity is
                        // recreated after the splash.
                        Intent intent = new Intent(sCurrentActivity, sCurrentActivity.getClass());
                        sCurrentActivity.startActivity(intent);
                        if (mSplashSplashContainer != null) {
                            mSplashSplashContainer.removeAllViews();
                        }
                        // Finishing after startActivity keeps the task from being left without an
                        // Activity while the new one starts.
                        sCurrentActivity.finish();
                    }

                    @Override
                    public void onStart() {

                    }
                });

                // Registers the click-eye listener for this ad and its view.
                initSplashClickEyeData(mSplashAd, csjSplashAd.getSplashView());
            }

            @Override
            public void onSplashLoadSuccess() {
                Log.e("CSJSDK", "onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.e("CSJSDK", "onSplashLoadFail");
                Log.e("CSJSDK", csjAdError.toString());
                // Load failures are only logged; goToMainActivity then empties the splash
                // container, if allowed, so the game shows through.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.e("CSJSDK", "onSplashRenderFail");
                Log.e("CSJSDK", csjAdError.toString());
                // Render failures are handled the same way as load failures.
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }


    /**
     * Despite its name, it starts no Activity. It only clears the splash container, and only when
     * no card or click-eye flow is taking over.
     */
    private static void goToMainActivity() {
        // When SplashCardManager reports that it can show the in-Activity card, that card's flow
        // owns the screen and nothing is cleared.
        if (SplashCardManager.getInstance().canShowInnerActivityCard()) {
            return;
        }
        boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
        // In click-eye mode, clearing is skipped if click-eye is supported. Otherwise the
        // manager's static data is cleared before the container is emptied.
        if (mIsSplashClickEye) {
            if (isSupportSplashClickEye) {
                return;
            }
            SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
        }
        // Null before bind has run, hence the check.
        if (mSplashSplashContainer != null) {
            mSplashSplashContainer.removeAllViews();
        }
    }


    /**
     * Both the ad and its view are needed, because the click-eye animation moves that view within
     * the splash container.
     */
    private static void initSplashClickEyeData(CSJSplashAd csjSplashAd, View splashView) {
        // 获取开屏dec view
        if (csjSplashAd == null) return;

        if (splashView == null) return;
        // Created with the current click-eye flag, so the animation runs only if mIsSplashClickEye
        // was true at this point.
        mSplashClickEyeListener = new SplashClickEyeListener(sCurrentActivity, csjSplashAd, mSplashSplashContainer, splashView, mIsSplashClickEye);
        csjSplashAd.setSplashClickEyeListener(mSplashClickEyeListener);
        //开屏的使用方式也可以使用闪屏的，传开屏的数据
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        // The decor view is passed as well, along with the ad and its view, so the manager can
        // work against the whole window.
        mSplashClickEyeManager.setCSJSplashInfo(csjSplashAd, splashView, sCurrentActivity.getWindow().getDecorView());
    }

    /**
     * Handles the click-eye callbacks for one splash ad. When ready, it animates the splash view
     * into the click-eye view; when closed, it finishes the Activity and clears the shared manager
     * data.
     */
    public static class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * A SoftReference, so this listener, which the SDK holds, does not by itself keep the
         * Activity alive.
         */
        private SoftReference<Activity> mActivity;
        private CSJSplashAd mSplashAd;
        private ViewGroup mSplashContainer;
        private View mSplashView;
        /**
         * Copied from mIsSplashClickEye when the listener was built. The animation and the
         * close-time finish both depend on it.
         */
        private boolean mIsFromSplashClickEye = false;

        public SplashClickEyeListener(Activity activity, CSJSplashAd csjSplashAd, ViewGroup viewGroup, View view, boolean isFromSplashClickEye) {
            mActivity = new SoftReference<>(activity);
            mSplashAd = csjSplashAd;
            mSplashContainer = viewGroup;
            mSplashView = view;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }

        /**
         * Does nothing if the Activity has already been collected.
         */
        private void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }

        /**
         * 执行动画，一般以开屏的ad对象为参数
         */
        private void startSplashAnimationStart(final CSJSplashAd bean) {
            // Each guard returns without animating. The click-eye view is then never shown and the
            // manager's static data is not cleared here.
            if (mActivity.get() == null || bean == null) {
                return;
            }
            if (mSplashContainer == null) {
                return;
            }
            // The animation runs only for listeners built with the click-eye flag set.
            if (!mIsFromSplashClickEye) {
                return;
            }
            // The SDK's click-eye view is shown only after the animation ends, so the moved splash
            // view and the click-eye view never compete on screen.
            SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(mSplashView, mSplashContainer, new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationTime) {
                }

                @Override
                public void animationEnd() {
                    // Clearing right after showing means a later close finds no stale splash data
                    // in the manager.
                    bean.showSplashClickEyeView(mSplashContainer);
                    SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
                }
            });
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            Log.d("CSJSplashActivity", "onSplashClickEyeCanShow ");
            // Marking support before the animation makes the splash close handlers return early,
            // so they do not empty the container the animation is using.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);
            //开始闪屏到点睛动画
            startSplashAnimationStart(csjSplashAd);
        }

        @Override
        public void onSplashClickEyeClick() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClick 点睛点击");
        }

        @Override
        public void onSplashClickEyeClose() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClose");
            SplashClickEyeManager csjSplashClickEyeManager = SplashClickEyeManager.getInstance();
            boolean isSupportSplashClickEye = csjSplashClickEyeManager.isSupportSplashClickEye();
            // The Activity is finished only when this listener was built for click-eye and the
            // manager reports support; the data is cleared either way.
            if (mIsFromSplashClickEye && isSupportSplashClickEye) {
                finishActivity();
            }
            csjSplashClickEyeManager.clearCSJSplashStaticData();
        }
    }

    /**
     * Download listener for download-type splash ads. It only logs, and it keeps its own once-only
     * flag for the "downloading" message.
     */
    public static class SplashDownloadListener implements TTAppDownloadListener {
        /**
         * Per-instance flag. Each splash ad gets a new listener, so each one logs "downloading"
         * once.
         */
        private boolean hasShow = false;

        @Override
        public void onDownloadActive(long l, long l1, String s, String s1) {
            if (!hasShow) {
                Log.d("CSJSplashAD", "下载中...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long l, long l1, String s, String s1) {
            Log.d("CSJSplashAD", "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long l, long l1, String s, String s1) {
            Log.d("CSJSplashAD", "下载失败...");
        }

        @Override
        public void onDownloadFinished(long l, String s, String s1) {
            Log.d("CSJSplashAD", "下载完成...");
        }

        @Override
        public void onInstalled(String s, String s1) {
            Log.d("CSJSplashAD", "安装完成...");
        }

        @Override
        public void onIdle() {

        }
    }

    /**
     * Reacts to splash show, click and close. On close it applies the same card and click-eye
     * checks as the outer goToMainActivity before emptying the splash container.
     */
    public static class SplashAdListener implements CSJSplashAd.SplashAdListener {
        /**
         * A WeakReference, so the SDK holding this listener does not keep the splash Activity
         * alive.
         */
        public WeakReference<Activity> mContextRef;
        private boolean mIsSplashClickEye;

        public SplashAdListener(Activity activity, boolean isSplashClickEye) {
            mContextRef = new WeakReference<>(activity);
            mIsSplashClickEye = isSplashClickEye;
        }


        private void showToast(Context context, String msg) {
            if ((context != null) && (TextUtils.isEmpty(msg))) {
            }
        }

        /**
         * Restarts the bound Activity's class and finishes the referenced Activity, unless the
         * Activity is gone, a card will show, or a click-eye flow is active and supported.
         */
        private void goToMainActivity(boolean isFromSplashClick) {
            if (mContextRef.get() == null) {
                return;
            }
            if (SplashCardManager.getInstance().canShowInnerActivityCard()) {
                return;
            }
            boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
            if (isFromSplashClick) {
                if (isSupportSplashClickEye) {
                    return;
                }
                SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
            }
            // The class comes from sCurrentActivity while the context comes from the weak
            // reference, so both must still be valid here.
            Intent intent = new Intent(mContextRef.get(), sCurrentActivity.getClass());
            mContextRef.get().startActivity(intent);
            mContextRef.get().finish();
        }

        @Override
        public void onSplashAdShow(CSJSplashAd splashAd) {
            Log.d("SDK", "onAdShow");
            showToast(mContextRef.get(), "开屏广告展示");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd splashAd) {
            Log.d("SDK", "onAdClicked");
            showToast(mContextRef.get(), "开屏广告点击");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
            // 1: 点击跳过 2: 倒计时结束 3: 点击跳转
            if (closeType == 1) {
                showToast(mContextRef.get(), "开屏广告点击跳过 ");
            } else if (closeType == 2) {
                showToast(mContextRef.get(), "开屏广告点击倒计时结束");
            } else if (closeType == 3) {
                showToast(mContextRef.get(), "点击跳转");
            }

            // Returns early so the card flow, whose onClose restarts the Activity, keeps the
            // splash view in place.
            if (SplashCardManager.getInstance().canShowInnerActivityCard()) {
                return;
            }

            boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
            // Uses the flag captured when this listener was built, not the current static field.
            if (mIsSplashClickEye) {
                if (isSupportSplashClickEye) {
                    return;
                }
                SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
            }

            // Emptying the container reveals the game beneath. The Activity restart is left to
            // SplashCardManager's onClose callback.
            if (mSplashSplashContainer != null) {
                mSplashSplashContainer.removeAllViews();
            }
        }
    }
///开屏广告

    // 以下为辅助方法
    public static void showToast(String tag, String text) {
        // Logging and Toast are controlled separately: sIsDebug enables the log line, and
        // sIsShowToast together with a bound Activity enables the Toast.
        if (sIsDebug) {
            Log.i(tag, text);
        }
        if (sIsShowToast && sCurrentActivity != null) {
            // Posted to the main handler so SDK callbacks and Unity-thread calls can use this
            // helper; Toasts must be created on a looper thread.
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The application context is used so the Toast is not tied to an Activity that
                    // may finish while it is shown.
                    Toast.makeText(sCurrentActivity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Forwards one event to Unity as gameObject name, method name and string argument, using the
     * fixed object names defined at the top of the class.
     */
    private static void SendMessageToUnity(String _objectName, String _method, String _msg) {
        try {
            // Every exception is caught, so a failed send never escapes into an SDK callback.
            UnityPlayer.UnitySendMessage(_objectName, _method, _msg);
        } catch (Exception e) {
            // The failure is logged at warning level no matter what sIsDebug is set to.
            Log.w(sTAG, "UnitySendMessage failed" + e.getMessage());
        }
    }

}
