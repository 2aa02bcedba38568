/*
 * A null dialog marks the ad as closed, so whichever of the timer and a tap comes first reports
 * once and cancels the other.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK, a service that is not rebuilt here: a full-screen video ad. Shown, it plays a
 * blank screen for {@link #PLAY_MILLIS} and closes; a tap skips it.
 */
public final class TTFullScreenVideoAd {
    public static final long PLAY_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener listener;
    private Dialog dialog;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onSkippedVideo();

        void onVideoComplete();

        void onAdClose();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        View view = TTAdNative.blankView(activity, Color.BLACK);
        view.setOnClickListener(v -> close(true));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.show();
        if (listener != null) {
            listener.onAdShow();
        }
        handler.postDelayed(() -> close(false), PLAY_MILLIS);
    }

    private void close(boolean skipped) {
        if (dialog == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
        dialog = null;
        if (listener != null) {
            if (skipped) {
                listener.onSkippedVideo();
            } else {
                listener.onVideoComplete();
            }
            listener.onAdClose();
        }
    }
}
