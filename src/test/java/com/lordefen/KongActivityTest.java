/*
 * Launches KongActivity under Robolectric and checks the tracking URL that its WebView loads,
 * built from the advertising id, install date, install referrer, a first-launch marker and the app
 * version. The referrer comes from the install.referrer system property; each test sets it before
 * launching, and clearReferrer removes it afterwards so it can't leak into the next test. Every
 * check waits through Launch.loadedWebView, because the WebView appears only after a background
 * lookup has posted its result back to the main looper.
 */
package com.lordefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class KongActivityTest {

    /**
     * Expected URL prefix; the advertising id is appended right after deviceid=.
     */
    private static final String URL = "https://tracking.example/click.php?key=YOUR_TRACKING_KEY&deviceid=";

    @After
    public void clearReferrer() {
        System.clearProperty("install.referrer");
    }

    private static KongActivity launch() {
        return Robolectric.buildActivity(KongActivity.class).setup().get();
    }

    /**
     * Waits until the page exists, then reads the last URL that Robolectric's WebView shadow
     * recorded.
     */
    private static String loadedUrl(KongActivity activity) throws InterruptedException {
        return shadowOf(Launch.loadedWebView(activity)).getLastLoadedUrl();
    }

    /**
     * The install date as the URL is expected to carry it: day and month in Kiev time, so 5 March
     * gives 05.03.
     */
    private static String today() {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM");
        format.setTimeZone(TimeZone.getTimeZone("Europe/Kiev"));
        return format.format(new Date());
    }

    @Test
    public void firstLaunchLoadsTrackingUrlAndSecondLaunchKeepsInstallDate() throws Exception {
        // Colon-separated pairs: the URL is expected to carry them joined by &, so
        // utm_source=a:utm_medium=b becomes &utm_source=a&utm_medium=b.
        System.setProperty("install.referrer", "utm_source=a:utm_medium=b");
        KongActivity activity = launch();
        WebView webView = Launch.loadedWebView(activity);
        // Process-wide id, so it equals the one the activity already sent.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext()).getId();
        assertFalse(id.isEmpty());
        assertNotEquals("0", id);
        // Only the first launch carries event_5=1.
        assertEquals(URL + id + "&install_date=" + today() + "&utm_source=a&utm_medium=b&event_5=1&app_vers=1.0",
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof CastomWebViewClient);

        // A second launch in the same test drops event_5=1 but must still send the same
        // install_date and referrer.
        assertEquals(URL + id + "&install_date=" + today() + "&utm_source=a&utm_medium=b&app_vers=1.0",
                loadedUrl(launch()));
    }

    @Test
    public void referrerWithoutColonOrMissingIsNotSent() throws Exception {
        // Without a colon the referrer is left out, yet event_5=1 still marks this test's first
        // launch.
        System.setProperty("install.referrer", "utm_source=a");
        assertTrue(loadedUrl(launch()).endsWith("&install_date=" + today() + "&event_5=1&app_vers=1.0"));
        // With the property cleared, the referrer connection answers 1 (unavailable), so no
        // referrer is sent, and as a second launch there is no event_5.
        System.clearProperty("install.referrer");
        assertTrue(loadedUrl(launch()).endsWith("&install_date=" + today() + "&app_vers=1.0"));
    }

    @Test
    public void referrerArrivingAfterThePageReloadsItOnceWithTheReferrer() throws Exception {
        // Launched with no property set, so the referrer setup answers 1 and the page first loads
        // without a referrer.
        KongActivity activity = launch();
        Launch.loadedWebView(activity);
        System.setProperty("install.referrer", "utm_source=a:utm_medium=b");
        // the setup answers after the advertising id, then once more after a reconnect
        activity.onReferrerSetupFinished(0);
        // Both answers are 0 now; the last loaded URL must end with the referrer and the
        // first-launch event_5=1 in that order.
        activity.onReferrerSetupFinished(0);
        assertTrue(loadedUrl(activity).endsWith("&install_date=" + today() + "&utm_source=a&utm_medium=b&event_5=1&app_vers=1.0"));
    }

    @Test
    public void backGoesToThePageBeforeElseFinishes() throws Exception {
        KongActivity activity = launch();
        ShadowWebView webView = shadowOf(Launch.loadedWebView(activity));
        // Two history entries let exactly one back press step back; the next press finds nothing
        // earlier and finishes the activity.
        webView.pushEntryToHistory(webView.getLastLoadedUrl());
        webView.pushEntryToHistory("https://tracking.example/next");
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void referrerConnectionEndsAfterTenReconnectsAndOnDestroy() {
        System.setProperty("install.referrer", "utm_source=a:utm_medium=b");
        KongActivity activity = launch();
        // Ten drops are each answered by a reconnect, which the property being set lets succeed.
        for (int i = 0; i < 10; i++) {
            // the service drops the connection, and the activity reconnects
            activity.referrerClient.endConnection();
            activity.onReferrerServiceDisconnected();
            assertTrue(activity.referrerClient.isReady());
        }
        // An eleventh drop is not answered, so the client stays disconnected.
        activity.onReferrerServiceDisconnected();
        assertFalse(activity.referrerClient.isReady());

        // A fresh activity, to check that destroying it ends its referrer connection.
        ActivityController<KongActivity> controller = Robolectric.buildActivity(KongActivity.class).setup();
        assertTrue(controller.get().referrerClient.isReady());
        controller.destroy();
        assertFalse(controller.get().referrerClient.isReady());
    }
}
