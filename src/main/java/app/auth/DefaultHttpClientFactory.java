/*
 * Creates an HTTP client bound to a requested network for the pre-check step. It refuses when
 * airplane mode is on or no network of the configured type is granted, then builds one of two
 * client classes depending on secure, applies the client options and requires the connection check
 * in httpConfig to pass. Each refusal is an AuthLocalException with its own pre-check error code.
 */
package app.auth;

import com.prove.sdk.mobileauth.ErrorCode;
import com.prove.sdk.mobileauth.internal.AuthLocalException;
import com.prove.sdk.mobileauth.internal.network.NetworkType;

import auth.NetworkParams;
import auth.model.AuthRequest;
import auth.network.NetworkHandle;
import auth.network.NetworkInfoProvider;

public class DefaultHttpClientFactory implements HttpClientFactory {
    private final NetworkInfoProvider networkMonitor;
    private final NetworkType networkType;
    private final NetworkParams networkParams;
    private final boolean secure;
    private final com.prove.sdk.mobileauth.internal.http.c_2 httpConfig;

    public DefaultHttpClientFactory(boolean secure, NetworkInfoProvider networkMonitor, NetworkType networkType, NetworkParams networkParams, com.prove.sdk.mobileauth.internal.http.c_2 httpConfig) {
        this.networkMonitor = networkMonitor;
        this.networkType = networkType;
        this.networkParams = networkParams;
        this.secure = secure;
        this.httpConfig = httpConfig;
    }

    /**
     * Must run before any client exists, since each client is constructed around the returned
     * handle.
     */
    private NetworkHandle acquireNetwork() throws AuthLocalException {
        if (this.networkMonitor.isAirplaneModeEnabled()) {
            throw new AuthLocalException(ErrorCode.PRE_CHECK_AIRPLANE_MODE_ENABLED);
        } else {
            NetworkHandle network = this.networkMonitor.requestNetwork(this.networkType, this.networkParams.getNetworkOptions());
            if (network == null) {
                throw new AuthLocalException(ErrorCode.PRE_CHECK_NO_CELLULAR_RADIO);
            } else {
                return network;
            }
        }
    }

    private void requireCellular(AuthRequest client) throws AuthLocalException {
        if (!this.httpConfig.a(client)) {
            throw new AuthLocalException(ErrorCode.PRE_CHECK_NO_CELLULAR_CONNECTION);
        }
    }

    @Override
    public AuthRequest create() throws AuthLocalException {
        NetworkHandle network = this.acquireNetwork();

        // the acquired network is handed back if the client cannot be set up
        try {
            Object client;
            if (this.secure) {
                client = new com.prove.sdk.mobileauth.internal.http.a_2(network);
            } else {
                client = new com.prove.sdk.mobileauth.internal.http.b_2(network);
            }

            ((AuthRequest)client).configure(this.networkParams.getClientOptions());
            // Runs after configure, so the connection check sees the client with its options
            // applied.
            this.requireCellular((AuthRequest)client);
            return (AuthRequest)client;
        } catch (AuthLocalException e) {
            // Both catch branches release the handle and rethrow the same exception, so the caller
            // still sees the original error code.
            network.release();
            throw e;
        } catch (RuntimeException e) {
            network.release();
            throw e;
        }
    }
}
