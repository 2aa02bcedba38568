package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK, a service that is not rebuilt here: the SDK's manager.
 */
public final class TTAdManager {
    private boolean personalRecommend = true;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The SDK's own permission prompt; the stand-in needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public void setPersonalRecommend(boolean personalRecommend) {
        this.personalRecommend = personalRecommend;
    }
}
