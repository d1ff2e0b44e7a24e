// Stand-in of the CSJ ad SDK's splash ad: a full-size placeholder that reports its show on the
// main looper and closes itself when its countdown ends. It offers no click-eye or card by itself:
// their listeners, like the others handed in, are kept where a test can reach them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {
    public static final long COUNTDOWN_MS = 3000;
    // closeType of onSplashAdClose when the countdown ends
    private static final int CLOSE_COUNTDOWN = 2;

    public SplashAdListener mSplashAdListener;
    public SplashClickEyeListener mSplashClickEyeListener;
    public SplashCardListener mSplashCardListener;
    public TTAppDownloadListener mDownloadListener;

    private final Context mContext;
    private final View mSplashView;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClose();
    }

    CSJSplashAd(Context context, AdSlot slot) {
        mContext = context;
        mSplashView = TTAdNative.placeholder(context, Color.rgb(198, 40, 40), slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight());
        mSplashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSplashAdListener != null) {
                    mSplashAdListener.onSplashAdClick(CSJSplashAd.this);
                }
            }
        });
    }

    public View getSplashView() {
        return mSplashView;
    }

    /**
     * Every ad in this stub returns the same TTAdNative.INTERACTION_TYPE, unlike the SDK, where
     * the value depends on the ad that was served.
     */
    public int getInteractionType() {
        return TTAdNative.INTERACTION_TYPE;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        mSplashAdListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        mSplashClickEyeListener = listener;
    }

    public void setSplashCardListener(SplashCardListener listener) {
        mSplashCardListener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(mSplashView);
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                if (mSplashAdListener != null) {
                    mSplashAdListener.onSplashAdShow(CSJSplashAd.this);
                }
            }
        });
        TTAdNative.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSplashAdListener != null) {
                    mSplashAdListener.onSplashAdClose(CSJSplashAd.this, CLOSE_COUNTDOWN);
                }
            }
        }, COUNTDOWN_MS);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        container.addView(smallView(Color.rgb(239, 108, 0)));
    }

    /**
     * Shows the card in the container; a click on it closes it.
     */
    public void showSplashCardView(final ViewGroup container, Activity activity) {
        final View card = smallView(Color.rgb(0, 131, 143));
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(card);
                if (mSplashCardListener != null) {
                    mSplashCardListener.onSplashCardClose();
                }
            }
        });
        container.addView(card);
    }

    // A third of the splash view's size.
    private View smallView(int color) {
        ViewGroup.LayoutParams params = mSplashView.getLayoutParams();
        return TTAdNative.placeholder(mContext, color, params.width / 3, params.height / 3);
    }
}
