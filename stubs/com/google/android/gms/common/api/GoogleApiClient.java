// Stand-in for GoogleApiClient of Google Play services (com.google.android.gms), which the registry
// does not serve and this build does not rebuild: sign-in, games and saved games are not reached,
// so the client never connects and calls none of its callbacks; the game runs offline.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Every builder call ignores its argument, so build() yields a client that holds no callbacks,
     * APIs or scopes.
     */
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder setGravityForPopups(int gravity) {
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }

    public void connect() {
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }
}
