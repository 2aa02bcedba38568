/*
 * Each attach reports the show and starts the timer, and a detach cancels it; the done flag lets
 * only the first of a tap or the timer report.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad SDK, a service that is not rebuilt here: a splash ad. It shows as soon as its view
 * is attached, and its time is over after {@link #SHOW_MILLIS}; a tap skips it.
 */
public final class TTSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private boolean done;

    TTSplashAd(View view) {
        this.view = view;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(v, getInteractionType());
                }
                handler.postDelayed(() -> finish(false), SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacksAndMessages(null);
            }
        });
        view.setOnClickListener(v -> finish(true));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        listener.onIdle();
    }

    private void finish(boolean skipped) {
        if (done || listener == null) {
            return;
        }
        done = true;
        handler.removeCallbacksAndMessages(null);
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
