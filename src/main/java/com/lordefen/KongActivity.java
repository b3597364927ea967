/*
 * Builds a tracking URL from the device's advertising ID, a stored install date, the app version
 * name and the install referrer, then loads it into a JavaScript-enabled WebView that becomes the
 * activity's content. onCreate starts the referrer connection, records or reads the install date,
 * and posts a task that fetches the advertising ID on a background thread. Back on the main
 * thread, that task appends the version and builds the page. The referrer answer comes separately
 * through the listener callbacks. If it lands before the page is built it rides along in
 * referrerParams, and if it lands after, it triggers a rebuild. initInstallDate must run before
 * the page is built, because the date gates every parameter after deviceid.
 */
package com.lordefen;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v7.app.vu66dA33aPZYxQtSZJYi;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import unnamed.ReferrerClient;
import unnamed.ReferrerInfo;
import unnamed.ReferrerStateListener;

public class KongActivity extends vu66dA33aPZYxQtSZJYi implements ReferrerStateListener {


    /**
     * Bound to the thread that constructs the activity, the main thread, so fetchAdIdTask runs
     * there when onCreate posts it.
     */
    public Handler handler = new Handler();
    /**
     * Static, so the last fetched ID is shared by every instance and outlives the activity; it
     * stays empty until onPostExecute fills it.
     */
    public static String advertisingId = "";
    ReferrerClient referrerClient;
    SharedPreferences prefs = null;
    private String installDate = null;
    /**
     * Starts as the bare parameter name; readVersionName appends the version, e.g. a version name
     * of 1.2 gives "&app_vers=1.2".
     */
    private String versionParam = "&app_vers=";
    /**
     * Holds only "&" until the referrer arrives; loadTrackingPage appends it only when it contains
     * a colon, so this default adds nothing.
     */
    private String referrerParams = "&";
    /**
     * Counts reconnects after the referrer service drops, capped at ten by
     * onReferrerServiceDisconnected.
     */
    private int connectAttempts = 0;
    /**
     * Set to "&event_5=1" only on the launch that records the install date, and empty on every
     * later launch.
     */
    private String firstRunParam = "";
    /**
     * Null until loadTrackingPage runs; the referrer callback and onBackPressed test it to learn
     * whether the page exists yet.
     */
    private WebView webView = null;

    public Runnable fetchAdIdTask = new Runnable() {
        @Override
        public void run() {
            new AsyncTask<Void, String, String>(){

                @Override
                protected String doInBackground(Void... voids) {

                    AdvertisingIdClient.Info idInfo = null;
                    try {
                        idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String advertId = null;
                    // If Play services are missing or the lookup throws, idInfo stays null and
                    // getId throws here, so the catch reports the ID as "0" and the page still
                    // loads.
                    try{
                        advertId = idInfo.getId();
                    }catch (Exception e){
                        e.printStackTrace();
                        advertId="0";
                    }

                    return advertId;
                }

                @Override
                protected void onPostExecute(String adId) {
                    // onPostExecute runs on the main thread, so the view work in loadTrackingPage
                    // is allowed here; readVersionName goes first so the version is in the URL.
                    advertisingId = adId;
                    readVersionName();
                    loadTrackingPage();
                }
            }.execute();
        }
    };

    private void readVersionName(){
        try {
            versionParam = versionParam + getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            Log.e("versionName = ", versionParam);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initInstallDate(){
        if (prefs.getBoolean("firstrun",true)){
            // This changes the process-wide default time zone, not just this formatter's, before
            // the date is taken.
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Kiev"));
            // Keeps day and month only, e.g. 5 March becomes "05.03"; the year is dropped.
            SimpleDateFormat date = new SimpleDateFormat("dd.MM");
            installDate = date.format(Calendar.getInstance().getTime());
            prefs.edit().putString("installDate", installDate).apply();
            // commit writes synchronously, so the first-run flag is stored before the method
            // returns, while the date above is written asynchronously by apply.
            prefs.edit().putBoolean("firstrun", false).commit();
            firstRunParam = "&event_5=1";
        }else {
            // Falls back to null when no date is stored, in which case loadTrackingPage sends only
            // the key and deviceid.
            installDate = prefs.getString("installDate", null);
        }
    }

    @Override
    public void onReferrerSetupFinished(int responseCode) {
        Log.e("Referrer ","onInstallReferrerSetupFinished");
        Log.e("Referrer isReady()",String.valueOf(referrerClient.isReady()));
        String codeLabel;
        String codeValue;
        // Only code 0 reads the referrer, and it returns early; every other code just logs a label
        // and value after the switch.
        switch (responseCode){
            case -1:
                codeLabel = "IRR DISCONNECTED ";
                codeValue = String.valueOf(-1);
                break;
            case 0:
                Log.e("IRR OK = ", String.valueOf(0));
                //connection established
                try {
                    // A failing service call throws RemoteException, which is caught below and
                    // leaves referrerParams unchanged.
                    ReferrerInfo responseDetails = referrerClient.getInstallReferrer();
                    if (responseDetails != null){
                        String referrerReceived = responseDetails.getInstallReferrer();
                        Log.e("Referrer ", "installReferrer = " + referrerReceived);
                        // Set, not appended, so a reconnect that answers again does not repeat it.
                        referrerParams = "&" + referrerReceived;
                        // The page was already built without the referrer: build it again.
                        if (webView != null) loadTrackingPage();
                        Log.e("Referrer ", "installBeginTimestampSeconds = " + responseDetails.getInstallBeginTimestampSeconds());
                        Log.e("Referrer ", "referrerClickTimestampSeconds = " + responseDetails.getReferrerClickTimestampSeconds());
                    } else {
                        Log.e("Referrer ERROR", "installReferrer == NULL = " + responseDetails);
                    }
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                return;
            case 1:
                codeLabel = "IRR UNAVAILABLE ";
                codeValue = String.valueOf(1);
                break;
            case 2:
                codeLabel = "IRR NOT_SUPPORTED ";
                codeValue = String.valueOf(2);
                break;
            case 3:
                codeLabel = "IRR DEVELOPER_ERROR ";
                codeValue = String.valueOf(3);
                break;
            default:
                Log.e("not found = ", String.valueOf(responseCode));
                // For an unknown code, the client's ready state is logged in place of the code.
                codeLabel = "isReady() = ";
                codeValue = String.valueOf(referrerClient.isReady());
                break;
        }
        Log.e(codeLabel, codeValue);

    }

    @Override
    public void onReferrerServiceDisconnected() {
        Log.e("Referrer ", "oonInstallReferrerServiceDisconnected");
        Log.e("Referrer isReady()", String.valueOf(referrerClient.isReady()));
        // Reconnects at most ten times, so the eleventh disconnect closes the client for good; the
        // 100 ms sleep blocks whichever thread delivers this callback.
        if (connectAttempts < 10){
            Log.e("attemps true ", String.valueOf(connectAttempts));
            connectAttempts++;
            referrerClient.startConnection(this);
            try {Thread.sleep(100);} catch (InterruptedException e){e.printStackTrace();}
        } else {
            Log.e("attemps false ", String.valueOf(connectAttempts));
            referrerClient.endConnection();
        }
    }

    public void loadTrackingPage(){
        // Each call replaces the content view and looks up a fresh WebView, so a rebuild after the
        // referrer arrives drops the earlier page and its history.
        setContentView(R.layout.activity_kong);
        webView = findViewById(R.id.webView);
        String urlTracking = "https://tracking.example/click.php?key=" + "YOUR_TRACKING_KEY" + "&deviceid=";
        urlTracking = urlTracking + advertisingId;
        // Without an install date, only key and deviceid are sent, because the referrer, first-run
        // and version parts are all added inside this branch.
        if (installDate != null){
            urlTracking = urlTracking + "&install_date="+ installDate;
            if (referrerParams.contains(":")){
                // Colons become ampersands, e.g. a referrerParams of "&src:ads" is appended as
                // "&src&ads".
                String newReferer = referrerParams.replaceAll(":", "&");
                Log.e("TEST = ", " newReferer.replaceAll = " + newReferer);
                urlTracking = urlTracking + newReferer;
            } else {
                Log.e("Referer ", "newReferer.contains == FALSE " + referrerParams);
            }
            urlTracking = urlTracking + firstRunParam;
            urlTracking = urlTracking + versionParam;
        }
        Log.e("urlTracking = ", urlTracking);
        webView.loadUrl(urlTracking);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CastomWebViewClient());
        webView.getSettings().setAppCacheEnabled(true);
    }
    @Override
    public void onBackPressed() {
        // the web view only exists once the tracking page has been loaded
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connection is opened first; its callback needs only referrerClient, and a referrer
        // that arrives after the page is built causes a rebuild.
        referrerClient = ReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(this);
        prefs = getSharedPreferences("com.lordefen", MODE_PRIVATE);
        initInstallDate();
        // Posting instead of calling directly runs the fetch on the main thread after onCreate has
        // returned.
        handler.post(fetchAdIdTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the referrer connection together with the activity.
        referrerClient.endConnection();
        Log.e("onDestroy ", "method onDestroy");
    }
}
