/*
 * Runs KongActivity once as a launcher would and prints the loaded URL, and shares with
 * KongActivityTest the helper that waits for the page to appear.
 */
package com.lordefen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as Android's launcher would, and prints its log and the URL
 * that the WebView loaded: mvn -q test -Dtest=Launch [-Dinstall.referrer=...]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws InterruptedException {
        // Sends Android log output to standard output so the run shows it.
        ShadowLog.stream = System.out;
        KongActivity activity = Robolectric.buildActivity(KongActivity.class).setup().get();
        System.out.println("Loaded URL: " + shadowOf(loadedWebView(activity)).getLastLoadedUrl());
    }

    /** Idles the main looper, for 10 s at most, until the background lookup has loaded the page. */
    static WebView loadedWebView(KongActivity activity) throws InterruptedException {
        // Each pass sleeps so the background lookup can post its result, then idles the main
        // looper so the posted work runs: 100 passes of 100 ms make the 10 s cap.
        for (int i = 0; i < 100 && activity.findViewById(R.id.webView) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Still null if the view never appeared within the 100 passes.
        return activity.findViewById(R.id.webView);
    }
}
