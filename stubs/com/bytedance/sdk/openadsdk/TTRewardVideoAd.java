// Stand-in of the CSJ ad SDK's reward video ad: showing it plays it through on the main looper
// with a verified reward. The listeners handed in are kept where a test can reach them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    public RewardAdInteractionListener mInteractionListener;
    public TTAppDownloadListener mDownloadListener;
    private boolean mShowDownLoadBar;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String error);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setShowDownLoadBar(boolean show) {
        mShowDownLoadBar = show;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mInteractionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                RewardAdInteractionListener listener = mInteractionListener;
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onAdClose();
            }
        });
    }
}
