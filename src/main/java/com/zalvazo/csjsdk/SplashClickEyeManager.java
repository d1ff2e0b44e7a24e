/*
 * Keeps one shared record of the current splash (the ad, its view, the decor view and a click-eye
 * support flag), filled by the setters and wiped by clearCSJSplashStaticData.
 * startSplashClickEyeAnimation reads only the stored decor view, so setCSJSplashInfo must run
 * first; otherwise it returns without animating and without calling either callback method. The
 * animation scales the given view about its top-left corner and moves it so its scaled
 * bottom-right corner sits MARGIN pixels inside the decor view's bottom-right corner.
 */
package com.zalvazo.csjsdk;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Holds the splash's click-eye data and shrinks the splash view into a small window at the
 * bottom-right corner of the decor view.
 */
public class SplashClickEyeManager {

    // 动画时长，毫秒
    private static final int ANIMATION_TIME = 300;
    // 小窗宽度占屏幕宽度的比例
    private static final float CLICK_EYE_SCALE = 0.3f;
    // 小窗与屏幕边缘的距离，像素
    private static final int MARGIN = 16;

    private static final SplashClickEyeManager sInstance = new SplashClickEyeManager();

    private CSJSplashAd mSplashAd;
    private View mSplashView;
    private View mDecorView;
    private boolean mIsSupportSplashClickEye = false;

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    public static SplashClickEyeManager getInstance() {
        return sInstance;
    }

    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }

    public void setSupportSplashClickEye(boolean isSupport) {
        mIsSupportSplashClickEye = isSupport;
    }

    public boolean isSupportSplashClickEye() {
        return mIsSupportSplashClickEye;
    }

    public void clearCSJSplashStaticData() {
        mSplashAd = null;
        mSplashView = null;
        mDecorView = null;
        mIsSupportSplashClickEye = false;
    }

    public void startSplashClickEyeAnimation(View splashView, ViewGroup container, final AnimationCallBack callBack) {
        if (splashView == null || container == null || mDecorView == null) {
            return;
        }
        // Scales from the top-left corner to a small window at the decor view's bottom-right.
        int[] location = new int[2];
        splashView.getLocationOnScreen(location);
        // Example: a 1080x1920 decor and a 1080x1920 splash at (0, 0) give targetWidth 324 and
        // scale 0.3, so translationX = 1080 - 16 - 324 = 740 and translationY = 1920 - 16 - 576 =
        // 1328. The scaled view then ends at right 1064 and bottom 1904.
        float targetWidth = mDecorView.getWidth() * CLICK_EYE_SCALE;
        // A zero width falls back to the fixed ratio instead of dividing by zero.
        float scale = splashView.getWidth() == 0 ? CLICK_EYE_SCALE : targetWidth / splashView.getWidth();
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        callBack.animationStart(ANIMATION_TIME);
        splashView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationX(mDecorView.getWidth() - MARGIN - targetWidth - location[0])
                .translationY(mDecorView.getHeight() - MARGIN - splashView.getHeight() * scale - location[1])
                .setDuration(ANIMATION_TIME)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        callBack.animationEnd();
                    }
                });
    }
}
