// Stand-in of the CSJ ad SDK's express ad (interstitial, banner, native). render() makes a
// placeholder of the slot's express size and reports it on the main looper; the view reports its
// show when attached to a window and its clicks. The SDK's own dislike dialog is not rebuilt: the
// dislike callback, a dislike dialog and the listeners handed in are kept where a test can reach
// them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    public ExpressAdInteractionListener mInteractionListener;
    public TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    public Dialog mDislikeDialog;
    public TTAppDownloadListener mDownloadListener;

    private final Context mContext;
    private final AdSlot mSlot;
    private final int mColor;
    private View mView;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot, int color) {
        mContext = context;
        mSlot = slot;
        mColor = color;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mInteractionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    public void setDislikeDialog(Dialog dialog) {
        mDislikeDialog = dialog;
    }

    public DislikeInfo getDislikeInfo() {
        return null;
    }

    public int getInteractionType() {
        return TTAdNative.INTERACTION_TYPE;
    }

    public void render() {
        final float width = mSlot.getExpressViewAcceptedWidth();
        final float height = mSlot.getExpressViewAcceptedHeight();
        float density = mContext.getResources().getDisplayMetrics().density;
        final View view = TTAdNative.placeholder(mContext, mColor, (int) (width * density), (int) (height * density));
        mView = view;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mInteractionListener != null) {
                    mInteractionListener.onAdShow(v, getInteractionType());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteractionListener != null) {
                    mInteractionListener.onAdClicked(v, getInteractionType());
                }
            }
        });
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                if (mInteractionListener != null) {
                    mInteractionListener.onRenderSuccess(view, width, height);
                }
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(mView);
        dialog.show();
    }
}
