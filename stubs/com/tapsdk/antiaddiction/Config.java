// Stand-in of the TapTap anti-addiction SDK's settings.
package com.tapsdk.antiaddiction;

/**
 * Builder sets fields on one Config, which build returns as is.
 */
public class Config {
    private String mClientId;
    private boolean mShowSwitchAccount;

    public static class Builder {
        private final Config mConfig = new Config();

        public Builder withClientId(String clientId) {
            mConfig.mClientId = clientId;
            return this;
        }

        public Builder showSwitchAccount(boolean show) {
            mConfig.mShowSwitchAccount = show;
            return this;
        }

        public Config build() {
            return mConfig;
        }
    }
}
