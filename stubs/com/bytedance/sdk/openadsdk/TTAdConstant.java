package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK, a service that is not rebuilt here: constants.
 */
public final class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
