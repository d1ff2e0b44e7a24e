// Stand-in of the CSJ ad SDK's ad request: it only keeps what the request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String mCodeId = "";
    private boolean mSupportDeepLink;
    private int mImgAcceptedWidth;
    private int mImgAcceptedHeight;
    private String mUserID;
    private int mOrientation;
    private TTAdLoadType mAdLoadType;
    private String mMediaExtra;
    private int mAdCount = 1;
    private float mExpressViewAcceptedWidth;
    private float mExpressViewAcceptedHeight;

    public String getCodeId() {
        return mCodeId;
    }

    public int getImgAcceptedWidth() {
        return mImgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return mImgAcceptedHeight;
    }

    public String getUserID() {
        return mUserID;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public String getMediaExtra() {
        return mMediaExtra;
    }

    public int getAdCount() {
        return mAdCount;
    }

    public float getExpressViewAcceptedWidth() {
        return mExpressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return mExpressViewAcceptedHeight;
    }

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            mSlot.mSupportDeepLink = support;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImgAcceptedWidth = width;
            mSlot.mImgAcceptedHeight = height;
            return this;
        }

        public Builder setUserID(String userID) {
            mSlot.mUserID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mSlot.mOrientation = orientation;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            mSlot.mAdLoadType = type;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            mSlot.mMediaExtra = mediaExtra;
            return this;
        }

        public Builder setAdCount(int count) {
            mSlot.mAdCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressViewAcceptedWidth = width;
            mSlot.mExpressViewAcceptedHeight = height;
            return this;
        }

        /**
         * build() returns the builder's single slot rather than a new copy, so setters called on
         * the builder after build() still change a slot already handed out; the CSJ SDK's builder
         * builds a new AdSlot on each call.
         */
        public AdSlot build() {
            return mSlot;
        }
    }
}
