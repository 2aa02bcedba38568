/*
 * Wraps the ad SDK's manager and the stored personalised-recommendation choice, which is kept in
 * the private ad_settings preferences. init applies the stored choice first and then starts the
 * SDK with AdConfig's app id and the app name. updateNotice writes a new choice and applies it to
 * the SDK at once, so the preference and the SDK agree. App.getContext must already be set when
 * any of these run.
 */
package change.voice.yfive.ad;

import android.content.Context;
import android.content.SharedPreferences;

import change.voice.yfive.App;
import change.voice.yfive.R;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK with the app id in AdConfig and keeps the personalised-recommendation
 * setting, which is on until the user turns it off.
 */
public class TTAdManagerHolder {
    private static final String PREFS = "ad_settings";
    private static final String KEY_NOTICE = "personal_recommend";

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        Context context = App.getContext();
        get().setPersonalRecommend(getNoticeState());
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .appName(context.getString(R.string.app_name))
                .build(), callback);
    }

    public static boolean getNoticeState() {
        return prefs().getBoolean(KEY_NOTICE, true);
    }

    /**
     * apply writes to disk in the background, while the SDK setting changes at once.
     */
    public static void updateNotice(boolean open) {
        prefs().edit().putBoolean(KEY_NOTICE, open).apply();
        get().setPersonalRecommend(open);
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
