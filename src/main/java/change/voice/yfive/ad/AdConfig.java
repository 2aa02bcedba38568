/*
 * Process-wide mutable ad settings held in static fields: an app id, ad unit ids per format with
 * getters and setters, a global disable switch and a vacation mode. AdActivity and AdFragment read
 * adDisable and vacation on every request, so changes apply to the next call.
 */
package change.voice.yfive.ad;

public class AdConfig {
    public static final String AD_LOG_TAG = "广告TAG";
    private static String AD_APP_ID = "1";
    public static boolean isShowAd = true;
    /**
     * When true, every entry point in AdActivity and AdFragment skips AdManager; video requests
     * call the close callback directly.
     */
    public static boolean adDisable = false;

    /**
     * vacation values map to AdManager's showVideoAdOnce, interval-throttled showVideoAdInterval,
     * and showVideoAdEveryTime plus the vacation dialog.
     */
    public static final int VACATION_WORKING = 0;
    public static final int VACATION_OFF_WORK = 1;
    public static final int VACATION_HOLIDAY = 2;
    public static int vacation = VACATION_WORKING;
    private static String SplashCodeId = "";
    private static String BannerCodeId = "";

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }

    /**
     * Static initializers run before any accessor can be called, so these start as empty strings
     * despite their position.
     */
    private static String VideoCodeId = "";
    private static String DialogCodeId = "";

    private static String BannerCodeId_600x150 = "";

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        BannerCodeId_600x150 = bannerCodeId_600x150;
    }

    public static String UmengId = "YOUR_UMENG_APP_KEY";
}
