/*
 * Runs the start sequence: StartActivity with its privacy dialog, then LauncherActivity, which
 * fetches the ad config through RxHttp and then opens MainActivity. Each test points RxHttp at a
 * local server through the RxHttp.DOMAIN_PROPERTY system property. That server is either a
 * ConfigServer with a given JSON config or a plain HttpServer that fails every request. The
 * results are read from AdConfig and AdActivity.WatchVideoDelay. The server field and the property
 * are reset after every test.
 */
package change.voice.yfive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import change.voice.yfive.activty.LauncherActivity;
import change.voice.yfive.activty.PrivacyActivity;
import change.voice.yfive.activty.StartActivity;
import change.voice.yfive.ad.AdActivity;
import change.voice.yfive.ad.AdConfig;
import change.voice.yfive.view.PrivacyDialog;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import rxhttp.wrapper.param.RxHttp;

/**
 * Consent on the first start, then the splash screen with the remote ad config.
 * The first test is also the README's start run, against the config server replacement.
 */
public class StartFlowTest extends AppTestCase {
    private ConfigServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty(RxHttp.DOMAIN_PROPERTY);
    }

    @Test
    public void firstStartAsksConsentThenReachesMainThroughTheSplashAd() throws IOException {
        server = ConfigServer.start("stubs/config.json", 0);
        // The property is set before the first activity starts, since the config request is made
        // after it.
        System.setProperty(RxHttp.DOMAIN_PROPERTY, server.domain());

        StartActivity start = start(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // The policy link opens PrivacyActivity while the dialog stays up, so the agree button can
        // still be clicked afterwards.
        click(dialog.findViewById(R.id.tv_privacy_policy));
        assertEquals("PrivacyActivity", startedScreen(start));
        assertEquals(PrivacyActivity.ShowPolicy, follow(start).getIntent().getIntExtra("type", -1));
        click(dialog.findViewById(R.id.positive));
        assertTrue(start.isFinishing());

        LauncherActivity launcher = (LauncherActivity) follow(start);
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        // The splash container gains a child once the config has been read; only then are the
        // AdConfig values checked.
        waitFor("the splash ad", () -> splash.getChildCount() > 0);
        assertFalse(AdConfig.adDisable);
        assertEquals("887612045", AdConfig.getSplashCodeId());
        // With the stub config the delay stays at two minutes, 2 × 60 × 1000 = 120000 ms.
        assertEquals(2 * 60 * 1000, AdActivity.WatchVideoDelay);
        // MainActivity is not yet started while the splash shows; the next wait covers the switch.
        assertNull(startedScreen(launcher));
        waitFor("the main screen", () -> startedScreen(launcher) != null);
        assertEquals("MainActivity", startedScreen(launcher));
        follow(launcher);

        // A later start skips the dialog.
        StartActivity again = start(StartActivity.class);
        assertEquals("LauncherActivity", startedScreen(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        StartActivity start = start(StartActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negtive));
        assertTrue(start.isFinishing());
        assertNull(startedScreen(start));
        assertTrue(PrivacyDialog.showPrivacy(start, null));
    }

    @Test
    public void aNetworkErrorIsTriedThreeTimesThenMainOpensWithoutAds() throws IOException {
        AtomicInteger requests = new AtomicInteger();
        // Every request gets a 503 with no body (length -1), so each config fetch fails.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        // Any path on this server answers the same, so the count below includes every attempt the
        // launcher made.
        System.setProperty(RxHttp.DOMAIN_PROPERTY, "http://localhost:" + down.getAddress().getPort());
        try {
            LauncherActivity launcher = start(LauncherActivity.class);
            waitFor("the main screen", () -> startedScreen(launcher) != null);
            assertEquals("MainActivity", startedScreen(launcher));
            // Three requests in all, the first try and two more, after which MainActivity opens
            // with ads off.
            assertEquals(3, requests.get());
            assertTrue(AdConfig.adDisable);
        } finally {
            down.stop(0);
        }
    }

    /**
     * Builds a ConfigServer from an inline JSON object, points RxHttp at it, starts
     * LauncherActivity and returns once it has started another screen, so the caller can then read
     * AdConfig. JsonParser.parseString is lenient, so the single quotes and bare keys used by the
     * tests parse.
     */
    private void launchWith(String config) throws IOException {
        server = new ConfigServer(JsonParser.parseString(config).getAsJsonObject(), 0);
        System.setProperty(RxHttp.DOMAIN_PROPERTY, server.domain());
        LauncherActivity launcher = start(LauncherActivity.class);
        waitFor("the main screen", () -> startedScreen(launcher) != null);
    }

    @Test
    public void closeAdStatusAndDelayRules() throws IOException {
        // vacation starts as holiday so that the switch to working below shows the config changed
        // it.
        AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
        launchWith("{'change.voice.yfive': {code: 200, closeAd: 1, vacation: 1, obj: {appName: '7',"
                + " huawei: 'splash', status: '0', baidu: '3'}}}");
        assertTrue(AdConfig.adDisable);
        assertEquals(AdConfig.VACATION_WORKING, AdConfig.vacation);
        // baidu '3' is read as minutes: 3 × 60 × 1000 = 180000 ms.
        assertEquals(180000, AdActivity.WatchVideoDelay);
        // appName from obj becomes the ad app id.
        assertEquals("7", AdConfig.getAdAppId());
    }

    @Test
    public void meizuOverridesVacationAndANonNumericDelayIsIgnored() throws IOException {
        // baidu 'x' is not a number, so the delay keeps its 2 × 60 × 1000 default, and with the
        // meizu entry present vacation stays holiday despite vacation: 1.
        launchWith("{'change.voice.yfive': {code: 200, closeAd: 0, vacation: 1, obj: {appName: '7',"
                + " huawei: 'splash', status: '0', meizu: '2', baidu: 'x'}}}");
        assertFalse(AdConfig.adDisable);
        assertEquals(AdConfig.VACATION_HOLIDAY, AdConfig.vacation);
        assertEquals(2 * 60 * 1000, AdActivity.WatchVideoDelay);
    }

    @Test
    public void closeAdMinusOneLetsTheChannelEntryDecide() throws IOException {
        // With closeAd -1 and only a huawei entry of '1.1', ads end up off.
        launchWith("{'change.voice.yfive': {code: 200, closeAd: -1, obj: {huawei: '1.1'}}}");
        assertTrue(AdConfig.adDisable);
    }

    @Test
    public void anUnknownKeyLeavesAdsOffWithoutASplashCode() throws IOException {
        // An empty config has no entry under the app's key; ads stay off and the app id reads "1".
        launchWith("{}");
        assertTrue(AdConfig.adDisable);
        assertEquals("1", AdConfig.getAdAppId());
    }

    @Test
    public void aKnownAppIdIsAskedForByThatIdAndStatusZeroWithChannelOffTurnsAdsOff() throws IOException {
        // With app id 7 set beforehand, the config must be looked up under '7', the only key this
        // server offers.
        AdConfig.setAdAppId("7");
        AdConfig.setSplashCodeId("splash");
        launchWith("{'7': {code: 200, closeAd: 0, vacation: 1, obj: {status: '0', huawei: '1.1'}}}");
        assertTrue(AdConfig.adDisable);
        assertEquals(AdConfig.VACATION_WORKING, AdConfig.vacation);
    }
}
