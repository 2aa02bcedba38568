/*
 * Each load posts its work to the main looper, so the listener answers on a later main-thread turn
 * and never from inside the load call.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK, a service that is not rebuilt here: loads ads. Every ad is a blank view; a
 * request with no code id fails, as the SDK's does. Answers come on the main thread.
 */
public final class TTAdNative {
    static final int ERROR_NO_CODE_ID = 40006;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * The timeout is ignored and onTimeout never fires, unlike the SDK, which reports a timeout
     * when the splash ad is not loaded in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            } else {
                listener.onSplashAdLoad(new TTSplashAd(blankView(context, Color.DKGRAY)));
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            }
        });
    }

    /** A dialog (interstitial) ad. */
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, Color.GRAY);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, Color.LTGRAY);
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener, int color) {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            } else {
                View view = blankView(context, color);
                float density = context.getResources().getDisplayMetrics().density;
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (slot.expressHeightDp * density)));
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(view)));
            }
        });
    }

    static View blankView(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }
}
