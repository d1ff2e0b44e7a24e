/*
 * Drives CSJAdBridge's static entry points against the ad SDK and UnityPlayer classes in the
 * stubs: bind, then load and show, idling the main looper between steps. Results are read from the
 * ordered messages in UnityPlayer.sMessages, from the child counts of the containers that bind
 * adds under the content view, and from the bridge's cached flags. Because the bridge and the
 * stubs keep their state in statics, resetBridge restores both before every test, and each test
 * starts with bind.
 */
package com.zalvazo.csjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CSJAdBridgeTest {

    private Activity activity;

    // CSJAdBridge keeps its state in static fields, which Robolectric keeps from one test to the
    // next: each test starts unbound, with nothing loaded.
    @Before
    public void resetBridge() throws Exception {
        // The three flags are switched off, and the other statics are set to the starting values
        // the tests rely on.
        for (String name : new String[]{"bHasInit", "sIsDebug", "sIsShowToast"}) {
            setField(name, false);
        }
        setField("mVideoRewardPos", "");
        setField("mOrientation", 2);
        setField("mTTAdNative", null);
        CSJAdBridge.sCurrentActivity = null;
        CSJAdBridge.sTTRewardVideoAd = null;
        CSJAdBridge.mTTFullVideoAd = null;
        CSJAdBridge.mTTNewInterstitialAd = null;
        // Stub statics too: the recorded messages, and the last requested slot, which
        // showAdWithNoCodeIdRequestsNothing expects to stay null.
        UnityPlayer.sMessages.clear();
        TTAdNative.sLastSlot = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reflection reaches the private statics; if a field is renamed, getDeclaredField throws and
     * every test here fails in setup.
     */
    private static void setField(String name, Object value) throws Exception {
        Field field = CSJAdBridge.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Idles so that work bind posts to the main looper has run before the test goes on;
     * showMethodsNeedBindAndALoadedAd calls bind directly to check the state before that work
     * runs.
     */
    private void bind() {
        CSJAdBridge.bind(activity, "5001121", "Demo");
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Child 0 is the banner container, 1 the native one and 2 the splash one, as the tests below
     * use them.
     */
    private ViewGroup container(int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    /**
     * Compares the whole list in order, so a missing, extra or reordered message fails.
     */
    private static void assertMessages(String... expected) {
        assertEquals(Arrays.asList(expected), UnityPlayer.sMessages);
    }

    @Test
    public void enableDebugSwitchesLogsAndToasts() {
        bind();
        CSJAdBridge.enableDebug(true, true);
        CSJAdBridge.showAdNow();
        idle();
        // With both switches on, showAdNow with nothing loaded shows its message as a toast and
        // logs it under TT_AD_Bridge.
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
        assertEquals("请先加载广告", ShadowLog.getLogsForTag("TT_AD_Bridge").get(0).msg);

        // With both switches off, a second failed showAdNow adds neither, so both counts stay at
        // one.
        CSJAdBridge.enableDebug(false, false);
        CSJAdBridge.showAdNow();
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, ShadowLog.getLogsForTag("TT_AD_Bridge").size());
    }

    @Test
    public void bindAddsTheThreeContainers() {
        bind();
        assertEquals(3, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals(CSJAdBridge.mBannerContainer, container(0));
        assertEquals(activity, CSJAdBridge.sCurrentActivity);
    }

    @Test
    public void rewardVideoLoadsAndPlaysOnce() {
        bind();
        CSJAdBridge.loadAd("901121365", 1, "");
        // showAd with an empty string plays what loadAd loaded, with no idle in between.
        assertTrue(CSJAdBridge.showAd(""));
        idle();
        assertMessages("CSJRewardADMgr TTADLoadOk ", "CSJRewardADMgr TTADVideoShow ",
                "CSJRewardADMgr TTADVideoComplete ", "CSJRewardADMgr TTADVideoClose ");
        // After one play, the finished flag stays true while hasCached is false and showAdNow
        // refuses, so a loaded reward video plays once.
        assertTrue(CSJAdBridge.hasCachedFinished());
        assertFalse(CSJAdBridge.hasCached());
        assertFalse(CSJAdBridge.showAdNow());
    }

    @Test
    public void fullScreenVideoLoadsThenShowsOnce() {
        bind();
        CSJAdBridge.loadFullScreenAd("f1", 1);
        // Unlike the reward video, loading needs an idle before the cached flags turn true.
        idle();
        assertTrue(CSJAdBridge.hasFullScreenCached());
        assertTrue(CSJAdBridge.hasFullScreenCachedFinished());
        assertTrue(CSJAdBridge.showFullScreenAd());
        idle();
        assertMessages("CSJFullscreenADMgr TTFullADLoadOk ", "CSJFullscreenADMgr TTFullADVideoShow ",
                "CSJFullscreenADMgr TTFullADVideoComplete ", "CSJFullscreenADMgr TTFullADVideoClose ");
        // Showing consumes the ad: both flags drop and a second show returns false.
        assertFalse(CSJAdBridge.hasFullScreenCached());
        assertFalse(CSJAdBridge.hasFullScreenCachedFinished());
        assertFalse(CSJAdBridge.showFullScreenAd());
    }

    @Test
    public void interstitialLoadsRendersAndShowsInADialog() {
        bind();
        CSJAdBridge.loadInteraction("i1");
        // Shows right after loading, with no idle; the dialog appears once the looper runs.
        assertTrue(CSJAdBridge.showInteractionAd());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertMessages("CSJInterstitialADMgr OnADLoadOk ", "CSJInterstitialADMgr TTInterADVideoShow ");
        assertTrue(CSJAdBridge.hasInteractionFinished());
    }

    @Test
    public void newInterstitialLoadsThenShows() {
        bind();
        CSJAdBridge.loadNewInteraction("n1", 1);
        idle();
        assertTrue(CSJAdBridge.hasNewInteractionCachedFinished());
        assertTrue(CSJAdBridge.showNewInteractionAd());
        idle();
        assertMessages("CSJNewInterstitialADMgr TTNewInterADLoadOk ", "CSJNewInterstitialADMgr TTNewInterADVideoShow ",
                "CSJNewInterstitialADMgr TTNewInterADVideoComplete ", "CSJNewInterstitialADMgr TTNewInterADVideoClose ");
        assertFalse(CSJAdBridge.hasNewInteractionCachedFinished());
    }

    @Test
    public void bannerShowsThenCloses() {
        bind();
        CSJAdBridge.loadBanner("b1");
        // True straight after loadBanner, before any idle.
        assertTrue(CSJAdBridge.hasBannerCachedFinished());
        CSJAdBridge.showBanner();
        idle();
        assertEquals(1, CSJAdBridge.mBannerContainer.getChildCount());
        // Removes the view at once, with no idle, yet hasBannerCached is still true afterwards.
        CSJAdBridge.closeBanner();
        assertEquals(0, CSJAdBridge.mBannerContainer.getChildCount());
        assertMessages("CSJBannerADMgr OnADLoadOk ", "CSJBannerADMgr OnADShow ",
                "CSJBannerADMgr OnADComplete ", "CSJBannerADMgr OnADClose ");
        assertTrue(CSJAdBridge.hasBannerCached());
    }

    @Test
    public void nativeAdLoadsThenShows() {
        bind();
        CSJAdBridge.loadNativeAd("nat1");
        idle();
        assertTrue(CSJAdBridge.hasNativeCached());
        CSJAdBridge.ShowNativeAD();
        idle();
        assertEquals(1, container(1).getChildCount());
        // Showing the native ad uses it up.
        assertFalse(CSJAdBridge.hasNativeCached());
        assertMessages("CSJNativeADMgr OnADLoadOk ", "CSJNativeADMgr OnADShow ");
    }

    @Test
    public void splashShowsUntilItsCountdownEnds() {
        bind();
        CSJAdBridge.loadSplashAd("s1");
        assertTrue(CSJAdBridge.hasSplashCached());
        CSJAdBridge.showSplashAD();
        idle();
        assertEquals(1, container(2).getChildCount());
        // Advances the clock by the stub's countdown so its delayed close runs, after which the
        // splash view is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CSJSplashAd.COUNTDOWN_MS));
        assertEquals(0, container(2).getChildCount());
    }

    @Test
    public void splashCardCloseRestartsTheActivityAndBindFollowsIt() {
        bind();
        CSJAdBridge.loadSplashAd("s1");
        CSJAdBridge.showSplashAD();
        idle();
        ((CSJSplashAd) TTAdNative.sLastAd).mSplashCardListener.onSplashCardClose();
        // The card close fired above is expected to finish the activity and start a new one.
        assertTrue(activity.isFinishing());
        // Builds the activity from the intent that the bridge started, then rebinds; the banner
        // must land in the new activity's first container.
        Activity restarted = Robolectric.buildActivity(Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        CSJAdBridge.bind(restarted, "5001121", "Demo");
        idle();
        assertEquals(restarted, CSJAdBridge.sCurrentActivity);
        CSJAdBridge.loadBanner("b1");
        CSJAdBridge.showBanner();
        idle();
        assertEquals(1, ((ViewGroup) ((ViewGroup) restarted.findViewById(android.R.id.content)).getChildAt(0)).getChildCount());
    }

    @Test
    public void showAdParamsFillTheRequest() {
        bind();
        // Worked case: "p1#1#u7#g2#5" is expected to give code id p1, orientation 1 and user id
        // u7, with the whole string as the media extra.
        CSJAdBridge.showAd("p1#1#u7#g2#5");
        AdSlot slot = TTAdNative.sLastSlot;
        assertEquals("p1", slot.getCodeId());
        assertEquals(1, slot.getOrientation());
        assertEquals("u7", slot.getUserID());
        assertEquals("p1#1#u7#g2#5", slot.getMediaExtra());

        CSJAdBridge.loadAd("r9", 0, "");
        // With only a code id, orientation comes from the earlier loadAd (0) and the user id is
        // empty; showAd("") reuses the loaded code id r9.
        CSJAdBridge.showAd("p2");
        assertEquals("p2", TTAdNative.sLastSlot.getCodeId());
        assertEquals(0, TTAdNative.sLastSlot.getOrientation());
        assertEquals("", TTAdNative.sLastSlot.getUserID());
        CSJAdBridge.showAd("");
        assertEquals("r9", TTAdNative.sLastSlot.getCodeId());

        // A non-numeric orientation field throws out of showAd rather than returning false.
        assertThrows(NumberFormatException.class, () -> CSJAdBridge.showAd("p1#x"));
    }

    @Test
    public void showAdWithNoCodeIdRequestsNothing() {
        bind();
        // Neither an empty string nor an empty code id before "#" makes a request, so no slot is
        // built.
        assertFalse(CSJAdBridge.showAd(""));
        assertFalse(CSJAdBridge.showAd("#1"));
        assertNull(TTAdNative.sLastSlot);
    }

    @Test
    public void showMethodsNeedBindAndALoadedAd() {
        // Checked before bind's posted work runs and again after it; with nothing loaded, every
        // show is false both times.
        CSJAdBridge.bind(activity, "5001121", "Demo");
        assertFalse(CSJAdBridge.showAd("p1"));
        assertFalse(CSJAdBridge.showAdNow());
        assertFalse(CSJAdBridge.showFullScreenAd());
        assertFalse(CSJAdBridge.showNewInteractionAd());
        assertFalse(CSJAdBridge.showInteractionAd());
        idle();
        assertFalse(CSJAdBridge.showAdNow());
        assertFalse(CSJAdBridge.showFullScreenAd());
        assertFalse(CSJAdBridge.showNewInteractionAd());
    }

    @Test
    public void loadFailuresReachUnity() {
        bind();
        // Empty code ids make every load fail, and each manager formats the failure its own way:
        // the reward one joins code and message with "|", the native one with "-", and the banner
        // sends only the message.
        CSJAdBridge.loadRewardVideoAd("", 1, "", "-1", 0, "");
        CSJAdBridge.loadFullScreenAd("", 1);
        CSJAdBridge.loadNewInteraction("", 1);
        CSJAdBridge.loadInteraction("");
        CSJAdBridge.showInteractionAd();
        CSJAdBridge.loadBanner("");
        CSJAdBridge.showBanner();
        CSJAdBridge.loadNativeAd("");
        idle();
        assertMessages("CSJRewardADMgr TTADLoadFail 40004|code id is empty", "CSJFullscreenADMgr TTFullADLoadFail ",
                "CSJNewInterstitialADMgr TTNewInterADLoadFail ", "CSJInterstitialADMgr TTInterADLoadFail ",
                "CSJBannerADMgr OnADLoadFail code id is empty", "CSJNativeADMgr OnADLoadFail 40004-code id is empty");

        UnityPlayer.sMessages.clear();
        CSJAdBridge.loadRewardVideoAd("", 1, "", "-1", 0, "");
        ((TTAdNative.RewardVideoAdListener) TTAdNative.sLastListener).onError(5, null);
        // The error fired above has a null message, so the reward failure carries only the code,
        // with no separator.
        assertMessages("CSJRewardADMgr TTADLoadFail 5");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dislikeRemovesBannerAndNativeViews() {
        bind();
        CSJAdBridge.loadBanner("b1");
        CSJAdBridge.showBanner();
        CSJAdBridge.loadNativeAd("nat1");
        idle();
        // The native load delivers a list; its first ad is kept before showing so that its dislike
        // callback can be reached.
        TTNativeExpressAd nativeAd = ((List<TTNativeExpressAd>) TTAdNative.sLastAd).get(0);
        CSJAdBridge.ShowNativeAD();
        idle();
        UnityPlayer.sMessages.clear();

        // Picking a dislike reason removes each ad's view and sends Complete then Close for it.
        CSJAdBridge.mTTBannerAd.mDislikeCallback.onSelected(0, "不感兴趣", false);
        nativeAd.mDislikeCallback.onSelected(0, "不感兴趣", false);
        assertEquals(0, container(0).getChildCount());
        assertEquals(0, container(1).getChildCount());
        assertMessages("CSJBannerADMgr OnADComplete ", "CSJBannerADMgr OnADClose ",
                "CSJNativeADMgr OnADComplete ", "CSJNativeADMgr OnADClose ");
    }
}
