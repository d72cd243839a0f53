/*
 * Holds the network settings for authentication, with fixed defaults: 10000 for the connect and
 * read timeouts, 120000 for the total timeout, and wifiOnly false. createTimeouts() packs the
 * connect and read values into a new NetworkParams on each call.
 */
package auth;

public class AuthConfig {
    private boolean wifiOnly;
    private int connectTimeout;
    private int readTimeout;
    private int totalTimeout;

    /**
     * Private, so create() is the only way to get an instance, always with these defaults.
     */
    private AuthConfig() {
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.totalTimeout = 120000;
        this.wifiOnly = false;
    }


    public static AuthConfig create() {
        AuthConfig config = new AuthConfig();
        return config;
    }

    public int getTotalTimeout() {
        return this.totalTimeout;
    }

    public NetworkParams createTimeouts() {
        return new NetworkParams(this.connectTimeout, this.readTimeout);
    }


    public boolean isWifiOnly() {
        return this.wifiOnly;
    }

}
