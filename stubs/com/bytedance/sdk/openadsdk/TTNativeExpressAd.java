/*
 * The dialog field is cleared before the dialog is dismissed, so the dismiss listener's own call
 * back into dismiss returns at once and onAdDismiss fires only once.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK, a service that is not rebuilt here: an express ad, shown as a banner (its
 * view) or as a dialog that closes on a tap or after {@link #DIALOG_MILLIS}.
 */
public final class TTNativeExpressAd {
    public static final long DIALOG_MILLIS = 5000;
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener listener;
    private Dialog dialog;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Rendering always succeeds here, unlike the SDK, which can report onRenderFail.
     */
    public void render() {
        handler.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, view.getWidth(), view.getLayoutParams().height);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        int size = (int) (300 * activity.getResources().getDisplayMetrics().density);
        view.setOnClickListener(v -> dismiss());
        dialog = new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(size, size));
        dialog.setOnDismissListener(d -> dismiss());
        dialog.show();
        if (listener != null) {
            listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        }
        handler.postDelayed(this::dismiss, DIALOG_MILLIS);
    }

    private void dismiss() {
        if (dialog == null) {
            return;
        }
        Dialog shown = dialog;
        dialog = null;
        handler.removeCallbacksAndMessages(null);
        shown.dismiss();
        if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }
}
