package com.zalvazo.csjsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The card that the ad SDK may offer after a splash: once ready it is shown inside the Activity,
 * and while it is ready or showing the splash must not be cleared.
 */
public class SplashCardManager {

    private static final SplashCardManager sInstance = new SplashCardManager();

    private boolean mCardReady = false;

    public interface Callback {
        void onStart();

        void onClose();
    }

    public static SplashCardManager getInstance() {
        return sInstance;
    }

    public void init(final Activity activity, CSJSplashAd splashAd, View splashView, final Callback callback) {
        mCardReady = false;
        splashAd.setSplashCardListener(new CSJSplashAd.SplashCardListener() {
            @Override
            public void onSplashCardReadyToShow(CSJSplashAd csjSplashAd) {
                mCardReady = true;
                csjSplashAd.showSplashCardView(activity.findViewById(android.R.id.content), activity);
                callback.onStart();
            }

            @Override
            public void onSplashCardClose() {
                mCardReady = false;
                callback.onClose();
            }
        });
    }

    public boolean canShowInnerActivityCard() {
        return mCardReady;
    }
}
