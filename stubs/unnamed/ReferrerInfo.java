package unnamed;

/**
 * Stand-in for the install-referrer details of Google Play's install-referrer client, an
 * app-store service that this machine lacks.
 */
public class ReferrerInfo {

    private final String installReferrer;
    private final long installTimestampSeconds;

    ReferrerInfo(String installReferrer, long installTimestampSeconds) {
        this.installReferrer = installReferrer;
        this.installTimestampSeconds = installTimestampSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getInstallBeginTimestampSeconds() {
        return installTimestampSeconds;
    }

    /**
     * Gives install time; the real library reports the referrer click's time.
     */
    public long getReferrerClickTimestampSeconds() {
        return installTimestampSeconds;
    }
}
