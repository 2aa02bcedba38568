package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK, a service that is not rebuilt here: the settings the SDK starts with.
 */
public final class TTAdConfig {
    private TTAdConfig() {
    }

    public static final class Builder {
        /**
         * The app id and name are ignored here; the SDK uses them.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
