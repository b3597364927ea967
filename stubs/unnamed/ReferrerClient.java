package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;

/**
 * Stand-in for Google Play's install-referrer client, an app-store service that this machine
 * lacks. The referrer is the system property install.referrer: where it is set, startConnection
 * answers 0 (OK), else 1 (service unavailable). The timestamps are the package's first-install
 * time.
 */
public class ReferrerClient {

    private final Context context;
    private boolean ready;

    private ReferrerClient(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(ReferrerStateListener listener) {
        ready = System.getProperty("install.referrer") != null;
        // Answers at once, inside this call; the real client answers later, after binding to the
        // Play Store.
        listener.onReferrerSetupFinished(ready ? 0 : 1);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No readiness check, unlike the real client, which throws.
     */
    public ReferrerInfo getInstallReferrer() throws RemoteException {
        try {
            long installTime = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return new ReferrerInfo(System.getProperty("install.referrer"), installTime / 1000);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RemoteException(e.getMessage());
        }
    }

    public void endConnection() {
        ready = false;
    }

    public static class Builder {

        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public ReferrerClient build() {
            return new ReferrerClient(context);
        }
    }
}
