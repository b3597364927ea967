package unnamed;

/**
 * Stand-in for the listener of Google Play's install-referrer client, an app-store service that
 * this machine lacks. Response codes: -1 disconnected, 0 OK, 1 service unavailable, 2 not
 * supported, 3 developer error.
 */
public interface ReferrerStateListener {

    void onReferrerSetupFinished(int responseCode);

    void onReferrerServiceDisconnected();
}
