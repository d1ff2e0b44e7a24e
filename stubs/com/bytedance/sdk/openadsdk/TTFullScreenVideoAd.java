// Stand-in of the CSJ ad SDK's full-screen video ad: showing it plays it through on the main
// looper. The listeners handed in are kept where a test can reach them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public FullScreenVideoAdInteractionListener mInteractionListener;
    public TTAppDownloadListener mDownloadListener;
    private boolean mShowDownLoadBar;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setShowDownLoadBar(boolean show) {
        mShowDownLoadBar = show;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mInteractionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                FullScreenVideoAdInteractionListener listener = mInteractionListener;
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }
}
