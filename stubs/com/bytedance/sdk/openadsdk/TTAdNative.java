// Stand-in of the CSJ ad SDK's loader. Each load answers later on the main looper, never inside
// the call: an empty code id fails, any other delivers placeholder ads. The last request, its
// listener and what it delivered are kept where a test can reach them.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the loader: each load records its slot and listener in the static fields, then
 * answers later on the main looper with placeholder ads, or with error 40004 when the code id is
 * empty; nothing is fetched over a network.
 */
public class TTAdNative {
    public static final int ERROR_NO_CODE_ID = 40004;
    public static final String MESSAGE_NO_CODE_ID = "code id is empty";
    // A landing-page ad: the stand-in offers no download ads (type 4).
    static final int INTERACTION_TYPE = 2;

    /**
     * These are test hooks with no counterpart in the SDK; each load overwrites them, so only the
     * latest request is kept.
     */
    public static AdSlot sLastSlot;
    public static Object sLastListener;
    // The last ad delivered; for express loads, the list of them.
    public static Object sLastAd;

    private final Context mContext;

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                TTRewardVideoAd ad = new TTRewardVideoAd();
                sLastAd = ad;
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                sLastAd = ad;
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener, Color.rgb(106, 27, 154));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener, Color.rgb(46, 125, 50));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener, Color.rgb(21, 101, 192));
    }

    /**
     * The timeout is ignored here, while the SDK fails the splash load once it runs out.
     */
    public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeout) {
        sLastSlot = slot;
        sLastListener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID));
                    return;
                }
                CSJSplashAd ad = new CSJSplashAd(mContext, slot);
                sLastAd = ad;
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    private void loadExpressAds(final AdSlot slot, final NativeExpressAdListener listener, final int color) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new TTNativeExpressAd(mContext, slot, color));
                }
                sLastAd = ads;
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    private static void answer(AdSlot slot, final ErrorListener listener, final Runnable deliver) {
        sLastSlot = slot;
        sLastListener = listener;
        final boolean noCodeId = TextUtils.isEmpty(slot.getCodeId());
        post(new Runnable() {
            @Override
            public void run() {
                if (noCodeId) {
                    listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
                } else {
                    deliver.run();
                }
            }
        });
    }

    static void post(Runnable task) {
        postDelayed(task, 0);
    }

    static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /**
     * The placeholder of an ad: one solid colour with the word AD, of the given size in px (0 lets
     * it wrap the word).
     */
    static View placeholder(Context context, int color, int width, int height) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
