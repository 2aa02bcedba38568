package change.voice.yfive.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import change.voice.yfive.R;
import change.voice.yfive.activty.PrivacyActivity;

/**
 * The consent dialog shown on the first start: the user agreement and the privacy policy, with
 * agree and disagree. Agreeing is remembered, after which the dialog is not shown again.
 */
public class PrivacyDialog extends Dialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";
    private final OnClickBottomListener listener;

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private PrivacyDialog(Context context, OnClickBottomListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Shows the dialog and returns true, or returns false when the user has already agreed.
     */
    public static boolean showPrivacy(Context context, OnClickBottomListener listener) {
        // Only agreeing is stored. After a disagree, the dialog shows again on the next call.
        if (prefs(context).getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new PrivacyDialog(context, listener).show();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // The user must pick agree or disagree. Back presses and taps outside do nothing.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_user_agreement).setOnClickListener(
                v -> PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(
                v -> PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy));
        findViewById(R.id.positive).setOnClickListener(v -> {
            // Stored before dismissing and calling back, so anything the listener does next
            // already sees the agreement.
            prefs(getContext()).edit().putBoolean(KEY_AGREED, true).apply();
            dismiss();
            listener.onPositiveClick();
        });
        findViewById(R.id.negtive).setOnClickListener(v -> {
            // Disagreeing stores nothing.
            dismiss();
            listener.onNegtiveClick();
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
